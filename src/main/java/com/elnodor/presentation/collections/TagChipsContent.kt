/*
 * Emits one 44 dp rounded chip per tag and keeps a single selection in a MutableState owned by the
 * caller. Tapping a chip writes its tag into that state. Every chip re-reads the state to decide
 * its highlight, so the old chip and the new chip both update. The chips have no container of
 * their own, so the caller's enclosing layout arranges them.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

class TagChipsContent(
    val tags: List<String>,
    val selectedTag: MutableState<String>,
) : (@Composable () -> Unit), ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        tags.forEach { tag ->
            val isSelected = tag == selectedTag.value
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                        else MaterialTheme.colorScheme.surfaceVariant
                    )
                    .border(
                        width = if (isSelected) 2.dp else 0.dp,
                        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .clickable { selectedTag.value = tag },
                contentAlignment = Alignment.Center,
            ) {
                Text(tag, fontSize = MaterialTheme.typography.titleLarge.fontSize)
            }
        }
    }
}
