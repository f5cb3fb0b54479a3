/*
 * Builds the reusable rows of the task edit form: a generic clickable icon-and-text row, a group
 * picker with a dropdown and a dialog for naming a new group, a tag editor, and a subtask editor.
 * None of these rows stores task data. Values arrive as parameters and every change leaves through
 * a callback, so the caller owns the form state. The group row keeps only UI state: whether its
 * menu is open, whether the naming dialog is shown, and the name being typed.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.elnodor.presentation.add.AddScreenCallback
import com.elnodor.presentation.auth.ComposeContentLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.SubTask
import app.tasks.ViewModelFunctionReference
import com.elnodor.presentation.collections.TaskGroupMenuContent

/**
 * Ligne cliquable du formulaire : icône et texte. Avec showIndicator, l'icône et le texte prennent
 * la couleur primaire pour signaler une valeur choisie.
 */
@Composable
fun TaskActionRow(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    showIndicator: Boolean,
) {
    // One color drives both the icon tint and the text, so a chosen value recolors the whole row
    // at once.
    val color = if (showIndicator) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text beside it carries the meaning.
        Icon(icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(16.dp))
        Text(text, color = color, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Groupe de la tâche : la ligne ouvre un menu avec « Aucun groupe » (groupe vide) puis les groupes
 * existants.
 */
@Composable
fun TaskGroupRow(
    groupName: String,
    categories: List<String>,
    onCategoryChange: (String) -> Unit,
) {
    // Both flags survive recomposition through remember but reset when the row leaves composition.
    // expanded opens the dropdown and newGroup shows the naming dialog.
    val expanded = remember { mutableStateOf(false) }
    val newGroup = remember { mutableStateOf(false) }
    val actions = onCategoryChange as ViewModelFunctionReference
    Box {
        TaskActionRow(
            icon = Icons.Default.Folder,
            text = groupName.ifBlank { "Aucun groupe" },
            onClick = { expanded.value = true },
            showIndicator = groupName.isNotBlank()
        )
        // TaskGroupMenuContent receives the same expanded and newGroup states this row reads, so
        // any change it makes to them closes the menu or shows the dialog here.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false },
            content = TaskGroupMenuContent(actions, expanded, categories, newGroup))
    }
    // « Nouveau groupe... »: a name, given to the task on « Valider » unless blank.
    if (newGroup.value) {
        // name is remembered only while the dialog is in composition, so the field starts empty
        // each time the dialog opens again.
        val name = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { newGroup.value = false },
            title = { Text("Nouveau groupe") },
            text = { ComposeContentLambda(name, 11)() },
            confirmButton = {
                TextButton(onClick = { AddScreenCallback(onCategoryChange, name, newGroup, 18)() },
                    content = TodoScreenContents.taskGroupButtonContent)
            },
            dismissButton = { ComposeContentLambda(newGroup, 10)() }
        )
    }
}

/**
 * Tags de la tâche : une puce par tag (un appui le retire), puis le champ du nouveau tag et son
 * bouton d'ajout, qui reçoit le texte saisi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TaskTagsRow(
    tags: List<String>,
    newTagText: String,
    onTagsChange: (String) -> Unit,
    onNewTagTextChange: (String) -> Unit,
    onRemoveTag: (String) -> Unit,
) {
    // The chip row is only composed when there is at least one tag, so an empty list adds no empty
    // row above the input.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (tags.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Chips carry only their text. With duplicate tags, tapping either chip passes the
                // same string to onRemoveTag, so the caller decides whether one copy goes or all
                // of them.
                tags.forEach { tag ->
                    Surface(
                        onClick = { onRemoveTag(tag) },
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.colorScheme.secondaryContainer
                    ) {
                        TaskTagLambda(tag)()
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(
                value = newTagText,
                onValueChange = onNewTagTextChange,
                modifier = Modifier.weight(1f),
                singleLine = true,
                decorationBox = { inner -> PlaceholderTextContent(newTagText, 1)(inner) }
            )
            // The button passes newTagText unchanged, blank text included, and nothing in this row
            // clears the field afterwards.
            IconButton(onClick = { onTagsChange(newTagText) }) {
                Icon(Icons.Default.Add, contentDescription = "Ajouter le tag")
            }
        }
    }
}

/**
 * Sous-tâches : une ligne par sous-tâche (case à cocher, texte modifiable, bouton de retrait), puis
 * le champ de la nouvelle sous-tâche et son bouton d'ajout, qui reçoit le texte saisi. Le texte
 * d'une sous-tâche est modifié par viewModel (index, texte). Sans onToggleSubtask la case est en
 * lecture seule, et sans onRemoveSubtask le bouton de retrait n'est pas affiché.
 */
@Composable
fun TaskSubtasksSection(
    subtasks: List<SubTask>,
    newSubtaskText: String,
    onSubtasksChange: (String) -> Unit,
    onNewSubtaskTextChange: (String) -> Unit,
    onRemoveSubtask: ((Int) -> Unit)?,
    onToggleSubtask: ((Int) -> Unit)?,
    viewModel: TodoViewModelDelegate,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        subtasks.forEachIndexed { index, subtask ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With onToggleSubtask null, onCheckedChange is null and the checkbox only
                // displays isDone. Otherwise the Boolean is dropped and only the index reaches the
                // toggle, so the caller must work out the new state from the subtask itself.
                Checkbox(
                    checked = subtask.isDone,
                    onCheckedChange = onToggleSubtask?.let { toggle -> { _: Boolean -> toggle(index) } }
                )
                // The field shows subtask.content, so typed text appears only once the subtasks
                // list passed back in holds the edited text.
                BasicTextField(
                    value = subtask.content,
                    onValueChange = IndexedCallback(viewModel, index, 1),
                    modifier = Modifier.weight(1f),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface)
                )
                if (onRemoveSubtask != null) {
                    // The lambda captures this row's index. After a removal, the later rows are
                    // recomposed with their new positions.
                    IconButton(onClick = { onRemoveSubtask(index) }) {
                        Icon(Icons.Default.Close, contentDescription = "Supprimer")
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(
                value = newSubtaskText,
                onValueChange = onNewSubtaskTextChange,
                modifier = Modifier.weight(1f),
                singleLine = true,
                decorationBox = { inner -> PlaceholderTextContent(newSubtaskText, 0)(inner) }
            )
            // Like the tag button, this passes the raw text, blank included, and leaves any
            // clearing of the field to the caller.
            IconButton(onClick = { onSubtasksChange(newSubtaskText) }) {
                Icon(Icons.Default.Add, contentDescription = "Ajouter la sous-tâche")
            }
        }
    }
}
