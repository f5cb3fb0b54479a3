/*
 * Draws a lock icon tinted with the theme's outline color; the null contentDescription marks it as
 * decorative.
 */
package com.elnodor.presentation.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val LockIconContent: @Composable () -> Unit = {
        Icon(Icons.Default.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.outline)
    }
