/*
 * Supplies a lazy-list item whose only content is an 80 dp tall spacer. The item scope passed to
 * invoke is ignored.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

object BottomSpacerItem : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(items: LazyItemScope) {
        // No width is set, so the item adds vertical room only.
        Spacer(Modifier.height(80.dp))
    }
}
