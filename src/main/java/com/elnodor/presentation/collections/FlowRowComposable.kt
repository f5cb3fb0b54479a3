package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes FlowRow with its captured arguments. */
class FlowRowComposable(
    val modifier: Modifier,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val content: @Composable () -> Unit,
    val changedBits: Int,
    val flags: Int
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // changedBits and flags were the compiler's change flags; the plain call needs neither.
        CollectionsComposables.FlowRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            content = content
        )
    }
}
