package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TagLabel(private val tag: String) {
    /**
     * The "#" is always prepended, so a tag already starting with "#" shows two, and an empty tag
     * shows just "#".
     */
    @Composable
    operator fun invoke() = Text(
        "#$tag",
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall
    )
}
