package com.elnodor.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Draws [content] in this composer's current group. The merged lambdas of this package receive
 * the composer explicitly, as compiled Compose code does, and draw their content through this:
 * a composable lambda is, once compiled, a function of the composer and the change flags.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}
