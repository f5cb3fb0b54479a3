/*
 * Renders the scrollable body of the task edit screen from one EditTodoDialogUiState snapshot: a
 * title field, start and due date rows, a repeat row with its dropdown, and a priority picker.
 * Group, tag and subtask sections are handed to other composables. Apart from the remembered
 * scroll position, the composable keeps no state of its own. Field edits go upward through the
 * lambdas, and the caller owns the MutableState flags that open the date pickers and the repeat
 * menu. Sections appear top to bottom in a fixed order, each separated by a Divider.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

/**
 * Contenu du formulaire d'édition de tâche (Content du Scaffold)
 */
@Composable
internal fun EditTodoFormContent(
    paddingValues: PaddingValues,
    form: EditTodoDialogUiState,
    onTitleChange: (String) -> Unit,
    onNotesChange: (String) -> Unit,
    onPriorityChange: (String?) -> Unit,
    onCategoryChange: (String) -> Unit,
    onRepeatChange: (String) -> Unit,
    onRepeatIntervalChange: (String) -> Unit,
    onTimeChange: (String?) -> Unit,
    onReminderChange: (String?) -> Unit,
    onRemoveSubtask: ((Int) -> Unit)?,
    onToggleSubtask: ((Int) -> Unit)?,
    showStartDatePicker: MutableState<Boolean>,
    showDueDatePicker: MutableState<Boolean>,
    repeatMenuExpanded: MutableState<Boolean>,
    selectedRepeat: MutableState<String>,
    onRepeatSelected: (String) -> Unit,
    categories: List<String>,
    reminderState: TodoViewModelDelegate,
    datePattern: String
) {
    // The Scaffold padding is applied before verticalScroll, so the content clears the app bars.
    // Scrolling lets the whole form grow taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        // =========================================================
        // 📝 Titre (BasicTextField simple avec placeholder)
        // =========================================================
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative (null contentDescription). Because the Row aligns children to
            // Top, the 4dp top padding moves the icon down to sit beside the first line of the
            // titleLarge text.
            Icon(
                imageVector = Icons.Outlined.CheckBoxOutlineBlank,
                contentDescription = null,
                modifier = Modifier.padding(top = 4.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // This 16dp gap matches the Spacer after the flag icon in the priority row, so icons
            // and labels line up down the form.
            Spacer(Modifier.width(16.dp))
            
            // The field is fully controlled: it shows form.content and passes every change to
            // onTitleChange. The visible text only updates once the caller writes the new value
            // back into the state.
            BasicTextField(
                value = form.content,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                decorationBox = { innerTextField ->
                    Box {
                        // 1. Le placeholder
                        if (form.content.isEmpty()) {
                            // The placeholder is drawn first and innerTextField second in the same
                            // Box, so the cursor sits on top of it. The placeholder disappears as
                            // soon as content is non-empty, for example after the first typed
                            // character.
                            Text(
                                text = "Ajouter un titre",
                                style = MaterialTheme.typography.titleLarge,
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                            )
                        }
                        // 2. Le champ de saisie (vide ou avec texte)
                        innerTextField()
                    }
                }
            )
        }

        // Every section divider uses the same surfaceVariant color at 50% alpha, so separators
        // only look consistent if all of them are changed together.
        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        
        // =========================================================
        // ✅ Ligne Date de début (en premier)
        // =========================================================
        val startDateText = form.startDate?.let { formatDueDate(datePattern, it) } ?: "Pas de date de début"
        // The start date is formatted with the caller's datePattern; a null date shows the
        // fallback label and no indicator. Tapping only sets showStartDatePicker to true, and
        // nothing in this composable sets it back to false.
        TaskActionRow(icon = Icons.Default.Event, text = startDateText, onClick = { showStartDatePicker.value = true }, showIndicator = form.startDate != null)
        
        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))

        // =========================================================
        // 📅 Date d'échéance
        // =========================================================
        val dueDateText = form.dueDate?.let { formatDueDate(datePattern, it) } ?: "Aucune date d'échéance"
        // Works the same way as the start date row, but for dueDate and showDueDatePicker.
        TaskActionRow(icon = Icons.Default.Schedule, text = dueDateText, onClick = { showDueDatePicker.value = true }, showIndicator = form.dueDate != null)
        
        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))

        // =========================================================
        // 🔁 Répétition et menu déroulant
        // =========================================================
        val repeatText = when (form.repeatMode) {
            "NONE", null -> "Ne pas répéter"
            "DAILY" -> "Tous les jours"
            "WEEKLY" -> "Toutes les semaines"
            "MONTHLY" -> "Tous les mois"
            "YEARLY" -> "Tous les ans"
            else -> if (form.repeatMode?.startsWith("CUSTOM") == true) "Personnalisé..." else "Ne pas répéter"
        }
        
        // The Box anchors the DropdownMenu to the repeat row, so the menu opens at that row rather
        // than elsewhere on the screen.
        Box {
             // repeatText maps the stored mode to a label. Any value starting with CUSTOM reads as
             // "Personnalisé...", and unrecognised values fall back to "Ne pas répéter". The
             // indicator is on whenever repeatMode is neither null nor NONE.
             TaskActionRow(
                 icon = Icons.Default.Repeat, 
                 text = repeatText, 
                 onClick = { repeatMenuExpanded.value = true }, 
                 showIndicator = form.repeatMode != null && form.repeatMode != "NONE" // Indicateur si récurrent
             )
             // Menu déroulant pour sélectionner la répétition
             DropdownMenu(
                 expanded = repeatMenuExpanded.value,
                 onDismissRequest = { repeatMenuExpanded.value = false }
             ) {
                 // Each entry sends its raw key, such as DAILY, to onRepeatSelected and then
                 // closes the menu itself. This key-to-label list repeats the mapping in
                 // repeatText, so both must change together.
                 listOf(
                     "NONE" to "Ne pas répéter",
                     "DAILY" to "Tous les jours",
                     "WEEKLY" to "Toutes les semaines",
                     "MONTHLY" to "Tous les mois",
                     "YEARLY" to "Tous les ans",
                     "CUSTOM" to "Personnalisé..."
                 ).forEach { (value, label) ->
                     DropdownMenuItem(
                         text = { Text(label)
                         },
                         onClick = {
                             onRepeatSelected(value)
                             repeatMenuExpanded.value = false
                         }
                     )
                 }
             }
         }
        
        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        
        // =========================================================
        // 🎯 Priorité
        // =========================================================
        // Conteneur pour la ligne de sélection de priorité
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag icon and the "Priorité" label take the weighted space on the left, which
            // pushes the four buttons to the end of the row.
            Icon(imageVector = Icons.Default.Flag, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(16.dp))
            // Label de la priorité
            Text(
                text = "Priorité",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant, 
                style = MaterialTheme.typography.bodyLarge
            )

            // priorities and colors are parallel lists matched by index. Index 0 (null, meaning no
            // priority) gets the theme's onSurfaceVariant, and index 3 (RED) gets the red tint.
            // Both lists must keep the same length and order, or colors[index] picks the wrong
            // tint or goes out of bounds.
            val priorities = listOf<String?>(null, "BLUE", "YELLOW", "RED")
            val colors = listOf(
                MaterialTheme.colorScheme.onSurfaceVariant, // 'Aucune'
                Color(0xFF64B5F6), // Bleu clair
                Color(0xFFFFD54F), // Jaune
                Color(0xFFE57373)  // Rouge
            )

            // Selection is a plain equality check against form.priority. Exactly one button is
            // checked when the priority is null, BLUE, YELLOW or RED; any other value leaves all
            // four unchecked.
            priorities.forEachIndexed { index, priority ->
                val selected = form.priority == priority
                
                // Tapping any button, including the one already selected, calls onPriorityChange
                // with its key; tapping the first button sends null and clears the priority.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clickable { onPriorityChange(priority) },
                    contentAlignment = Alignment.Center
                ) {
                    // Both states use the same tint from colors, so the only visible sign of
                    // selection is a filled versus an outlined circle.
                    if (selected) {
                        // Cercle coché (Filled Icon)
                        Icon(
                            imageVector = Icons.Default.RadioButtonChecked,
                            contentDescription = null,
                            tint = colors[index]
                        )
                    } else {
                        // Cercle vide (Outlined Icon)
                        Icon(
                            imageVector = Icons.Outlined.RadioButtonUnchecked,
                            contentDescription = null,
                            tint = colors[index]
                        )
                    }
                }
                
                // Espace entre les boutons
                if (index < priorities.lastIndex) {
                    // The spacer is added only before the last index, so the four buttons get
                    // three 8dp gaps and nothing trails the last one.
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
        
        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))

        // =========================================================
        // 🗂️ Groupe de tâches / Catégorie
        // =========================================================
        TaskGroupRow(
            groupName = form.groupName,
            categories = categories,
            onCategoryChange = onCategoryChange
        )

        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))

        // =========================================================
        // 🏷️ Tags
        // =========================================================
        TaskTagsRow(
            tags = form.tags,
            newTagText = form.newTagText,
            onTagsChange = onNotesChange,
            onNewTagTextChange = onRepeatIntervalChange,
            onRemoveTag = onTimeChange
        )

        Divider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))

        // =========================================================
        // ☑️ Sous-tâches
        // =========================================================
        TaskSubtasksSection(
            subtasks = form.subtasks,
            newSubtaskText = form.newSubtaskText,
            onSubtasksChange = onRepeatChange,
            onNewSubtaskTextChange = onReminderChange,
            onRemoveSubtask = onRemoveSubtask,
            onToggleSubtask = onToggleSubtask,
            viewModel = reminderState
        )

        // The bottom spacer adds 32dp after the subtask section, so the last subtask can scroll
        // clear of the screen edge.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
