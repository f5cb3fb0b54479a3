/*
 * Supplies a fixed 16 dp eye icon labelled "View Details", tinted with the theme's primary colour
 * at 70 % opacity; it reads no state, so every call draws the same icon.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

/**
 * Small "view details" icon; [arity] is the lambda's parameter count.
 */
class ViewDetailsIconLambda2(arity: Int) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = "View Details",
            tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
            modifier = Modifier.size(16.dp)
        )
    }

    companion object {
        /**
         * A single shared instance is published as a static field; because invoke reads nothing
         * per instance, that one object can stand in for every use.
         */
        @JvmField
        val sInstance = ViewDetailsIconLambda2(2)

    }
}
