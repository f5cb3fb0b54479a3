package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes FlowRow with its captured arguments. */
class FlowRowComposable(
    val modifier: Modifier,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val content: (Composer, Int) -> Unit,
    val changedBits: Int,
    val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The force bit is added to the captured bits as in the other restart lambdas, and flags
        // is forwarded exactly as captured.
        val updateChangedFlagsOr1 = RecomposeScopeImplKt.updateChangedFlags(changedBits or 0x1)
        CollectionsComposables.FlowRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            content = content,
            composer = composer,
            changed = updateChangedFlagsOr1,
            changedFromBase = flags
        )
    }
}
