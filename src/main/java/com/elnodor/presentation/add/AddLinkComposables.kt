package com.elnodor.presentation.add

import androidx.compose.runtime.Composable

/**
 * Shared slot contents of the add screen.
 */
object AddLinkComposables {
    /** The back arrow of the top bar. */
    val iconContent: @Composable () -> Unit = AddLinkScreenLambda1
}
