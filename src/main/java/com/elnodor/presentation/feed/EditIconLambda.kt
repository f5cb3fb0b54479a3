/*
 * Supplies a fixed 16 dp pencil icon labelled "Edit", tinted with the theme's secondary colour at
 * 70 % opacity; it reads no state, so its output never changes between calls.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

/**
 * Small "edit" icon; [arity] is the lambda's parameter count.
 */
class EditIconLambda(arity: Int) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit",
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
            modifier = Modifier.size(16.dp)
        )
    }

    companion object {
        /**
         * One shared instance is published as a static field; since invoke uses no per-instance
         * data, that single object serves every caller.
         */
        @JvmField
        val sInstance = EditIconLambda(2)

    }
}
