/*
 * Renders the fixed title "ElnoDor" in bold headline-small type with the theme's onBackground
 * color.
 */
package com.elnodor.presentation.feed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun TitleTextLambda() {
    Text(
        text = "ElnoDor",
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall
    )
}
