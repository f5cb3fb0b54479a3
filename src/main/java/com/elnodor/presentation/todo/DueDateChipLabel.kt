/*
 * Draws a small clock icon followed by text in one padded row. The icon and the text share the
 * tint given at construction, so one colour marks the whole label.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Label content of the due date chip
class DueDateChipLabel(private val text: String, private val tint: Color) {

    @Composable
    operator fun invoke() {
        // Vertical centring lines the 14 dp icon up with the smaller labelSmall text.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.AccessTime,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = tint
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = text, color = tint, style = MaterialTheme.typography.labelSmall)
        }
    }
}
