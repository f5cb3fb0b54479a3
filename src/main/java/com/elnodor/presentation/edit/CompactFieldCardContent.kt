package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.elnodor.presentation.add.GlassCardLabelContent

/**
 * Inside of a compact field card: the icon and label header above the card's content.
 */
@Composable
fun CompactFieldCardContent(
    icon: ImageVector,
    label: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column {
        GlassCardLabelContent(content, icon, label)(this)
    }
}
