/*
 * Draws a back arrow labelled "Retour" for accessibility, tinted with the theme's onBackground
 * color.
 */
package com.elnodor.presentation.add

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun BackIconContent() {
    Icon(Icons.Default.ArrowBack, contentDescription = "Retour", tint = MaterialTheme.colorScheme.onBackground)
}
