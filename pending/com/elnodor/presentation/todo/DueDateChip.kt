package com.elnodor.presentation.todo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Due date chip of a todo: label in the error colour when overdue, in primary when due today,
 * otherwise in onSurfaceVariant. Nothing is drawn without a due date.
 */
@Composable
fun DueDateChip(dueDate: Long?, isOverdue: Boolean, isToday: Boolean, label: String) {
    if (dueDate == null) return
    val tint = when {
        isOverdue -> MaterialTheme.colorScheme.error
        isToday -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Surface(shape = RoundedCornerShape(8.dp), color = tint.copy(alpha = 0.12f)) {
        DueDateChipLabel(label, tint)()
    }
}
