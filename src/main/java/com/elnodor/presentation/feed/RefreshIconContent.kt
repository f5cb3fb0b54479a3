/*
 * A stateless singleton composable that draws the refresh icon in the theme's primary color.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

object RefreshIconContent : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        // Unlike the decorative icons elsewhere, this one has a content description, because the
        // icon alone names the action.
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Refresh",
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
