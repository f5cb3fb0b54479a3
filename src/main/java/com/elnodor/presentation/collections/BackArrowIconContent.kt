/*
 * Draws a back-arrow icon tinted with the theme's onBackground colour. It is a single object that
 * can be passed anywhere a no-argument composable is expected.
 */
package com.elnodor.presentation.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object BackArrowIconContent : (@Composable () -> Unit), ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The non-null content description lets screen readers announce this arrow.
        Icon(Icons.Filled.ArrowBack, contentDescription = "Retour", tint = MaterialTheme.colorScheme.onBackground)
    }
}
