/*
 * Chooses an icon for the current view style and draws it tinted with the theme's primary color.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material.icons.filled.ViewStream
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elnodor.domain.model.ViewStyle

@Composable
internal fun ViewStyleIconLambda(viewStyle: State<ViewStyle>) {
    // Reading viewStyle.value here recomposes the icon whenever the state changes. The when covers
    // all three styles with no else branch, so any new ViewStyle value must be added here.
    val icon = when (viewStyle.value) {
        ViewStyle.LIST -> Icons.Default.ViewStream
        ViewStyle.GRID -> Icons.Default.ViewModule
        ViewStyle.COMPACT -> Icons.Default.ViewList
    }
    Icon(
        imageVector = icon,
        contentDescription = "View style",
        tint = MaterialTheme.colorScheme.primary
    )
}
