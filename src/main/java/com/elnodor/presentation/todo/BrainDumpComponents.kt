/*
 * Draws parts of the brain dump dialog. One is a placeholder of three shrinking bars, shown while
 * tasks are analysed. The other is the row for one detected task. The row reads only the task's
 * title, group name and tags.
 */
package com.elnodor.presentation.todo

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.TodoEntity

/** Étiquette proposée pour les tâches détectées du brain dump. */
class Label

/** Emplacement de chargement du brain dump : trois barres grises pendant l'analyse. */
@Composable
fun BrainDumpShimmer() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each fraction is of the full width, so the bars are 100, 80 and 60 percent wide; at 300
        // dp that is 300, 240 and 180 dp. Each bar is 16 dp high, with 8 dp between bars.
        listOf(1f, 0.8f, 0.6f).forEach { fraction ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(16.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp))
            )
        }
    }
}

/**
 * Une tâche détectée par le brain dump : son titre, puis son groupe et ses tags quand il y en a.
 * La ligne ne connaît pas sa position dans la liste, donc les actions indexées restent à l'appelant.
 */
@Composable
fun DetectedTaskRow(
    task: EditableBrainDumpTask,
    labels: List<Label>,
    onToggle: (Int, Boolean) -> Unit,
    onEdit: (Int, EditableBrainDumpTask) -> Unit,
    sourceText: String?,
    context: Context,
    onDelete: (Int) -> Unit,
    onSave: (TodoEntity) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(task.title, style = MaterialTheme.typography.bodyLarge)
        // A null, empty or blank group name shows no group line.
        task.groupName?.takeIf { it.isNotBlank() }?.let { group ->
            Text(group, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.tertiary)
        }
        // Tags are joined with spaces, each after a hash sign, so tags a and b show as #a #b. An
        // empty list shows no line.
        if (task.tags.isNotEmpty()) {
            Text(
                task.tags.joinToString(" ") { "#$it" },
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
