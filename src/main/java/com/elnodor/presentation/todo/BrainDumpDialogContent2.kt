/*
 * Renders the Brain Dump dialog body as a stateless view of a BrainDumpState: user actions go to
 * the caller's callbacks and do not change state here. Text goes out through onTextChange,
 * analysis starts through onSubmit, and each detected task row reports toggles, edits, deletions
 * and saves through the matching callbacks. The flags isAnalyzing, detectedTasks, errorMessage and
 * pendingNotificationPermission decide which sections appear, from top to bottom: input, submit
 * button, loading shimmer, task list, error, permission hint. Only the scroll position is
 * remembered here, so the caller must pass back an updated state before any change shows.
 */
package com.elnodor.presentation.todo

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.elnodor.R
import com.elnodor.data.local.entity.TodoEntity
import com.elnodor.presentation.todo.EditableBrainDumpTask as TaskUi
import androidx.compose.ui.res.stringResource as stringResourceCompat
import app.ui.premium.PremiumComponents

/**
 * Contenu principal du dialog Brain Dump (input + résultats + permission notification).
 */
@Composable
fun BrainDumpDialogContent(
    state: BrainDumpState,
    labels: List<Label>,
    sourceText: String?,
    context: Context,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onEndShortcuts: () -> Unit,
    onTaskToggle: (Int, Boolean) -> Unit,
    onTaskEdit: (Int, TaskUi) -> Unit,
    onTaskDelete: (Int) -> Unit,
    onTaskSave: (TodoEntity) -> Unit,
) {
    // Wraps its content height and scrolls vertically, so a long task list stays reachable when
    // the dialog limits the available height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // ── Input ────────────────────────────────────────────────
        OutlinedTextField(
            value = state.inputText,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResourceCompat(R.string.todo_brain_dump_placeholder)) },
            trailingIcon = {
                androidx.compose.material3.IconButton(onClick = onEndShortcuts) {
                    // The trailing arrow calls onEndShortcuts whatever the field contains and
                    // whatever the analysis state is.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = "Terminer les raccourcis",
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
            ),
            maxLines = 8,
            minLines = 4,
        )

        // ── Bouton submit ────────────────────────────────────────
        val canSubmit = !state.isAnalyzing && !state.inputText.isBlank()
        // The button is enabled only when no analysis is running and the input has a
        // non-whitespace character, so an input of "  " keeps it disabled even after tasks were
        // detected; a click always calls onSubmit, whichever label is shown.
        TextButton(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = canSubmit,
        ) {
            // Branch order matters: while isAnalyzing is true the spinner shows even if
            // detectedTasks is non-empty, and the done label appears only once analysis has
            // stopped.
            when {
                state.isAnalyzing -> {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("Analyse en cours…")
                }
                state.detectedTasks.isNotEmpty() -> {
                    Text(stringResourceCompat(R.string.todo_brain_dump_done))
                }
                else -> {
                    Text(stringResourceCompat(R.string.todo_brain_dump_submit))
                }
            }
        }

        // ── Shimmer (pendant le loading) ─────────────────────────
        if (state.isAnalyzing) {
            // The placeholder shimmer shows next to the spinner label for as long as isAnalyzing
            // is true.
            BrainDumpShimmer()
        }

        // ── Tâches détectées ─────────────────────────────────────
        if (state.detectedTasks.isNotEmpty()) {
            // The task count fills the string's format argument, so three detected tasks pass 3.
            Text(
                text = stringResourceCompat(
                    R.string.todo_detected_tasks,
                    state.detectedTasks.size,
                ),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
            )

            // Each row gets the same callbacks, sourceText and context unchanged; the Int values
            // that reach the callbacks are chosen inside DetectedTaskRow.
            for (task in state.detectedTasks) {
                PremiumComponents.GlassCard(modifier = Modifier.fillMaxWidth()) {
                    DetectedTaskRow(
                        task = task,
                        labels = labels,
                        onToggle = onTaskToggle,
                        onEdit = onTaskEdit,
                        sourceText = sourceText,
                        context = context,
                        onDelete = onTaskDelete,
                        onSave = onTaskSave,
                    )
                }
            }
        }

        // ── Erreur éventuelle ────────────────────────────────────
        state.errorMessage?.let { errorText ->
            Text(
                text = errorText,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // ── Permission notification manquante ────────────────────
        if (state.pendingNotificationPermission) {
            // Shown whenever the flag is set, regardless of the analysis, the error or the
            // detected tasks.
            Text(
                text = stringResourceCompat(R.string.todo_need_notification_permission),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
