/*
 * Draws the filled back-arrow Material icon with the accessibility description "Retour"; size and
 * tap handling come from the caller.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ArrowBackIconComposable() {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.Default.ArrowBack,
        contentDescription = "Retour"
    )
}
