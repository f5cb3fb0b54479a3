/*
 * Supplies a back-arrow icon lambda, tinted with the theme's onBackground colour and labelled
 * "Retour" for accessibility services, for a navigation slot.
 */
package app.help

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

val BackIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Retour",
        tint = MaterialTheme.colorScheme.onBackground
    )
}
