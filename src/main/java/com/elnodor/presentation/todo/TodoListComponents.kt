/*
 * Draws the pieces of the task list: a clickable action line for the date sheet, the shared text
 * block of a task, two card variants, and the expandable floating action menu with its toggle
 * icon. The list row offers postpone, edit and delete buttons. The other card supports selection
 * and long press. Cards keep no state and act only through the callbacks they receive. The
 * floating menu writes the MutableState flags it is given, including the same isExpanded that
 * ToggleIconContent reads to choose its icon.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.TodoItem

/**
 * Ligne d'action de la feuille date et heure : icône et libellé dans la couleur color, le tout
 * cliquable.
 */
@Composable
fun ActionItem(
    icon: ImageVector,
    label: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Any?,
) {
    // The value returned by onClick is ignored. Wrapping it in a lambda lets callers pass a
    // function with any return type.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One color tints both the icon and the label. The icon has no description because the
        // label names the action.
        Icon(icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(12.dp))
        Text(label, color = color, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Texte d'une tâche avec son groupe et son échéance. Le texte est barré quand la tâche est
 * terminée.
 */
@Composable
private fun TodoItemText(item: TodoItem, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            item.content,
            style = MaterialTheme.typography.bodyLarge,
            textDecoration = if (item.isDone) TextDecoration.LineThrough else null
        )
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // isNullOrBlank hides the group chip both when the task has no group and when its name
            // is only spaces.
            if (!item.groupName.isNullOrBlank()) {
                Surface(color = MaterialTheme.colorScheme.tertiaryContainer, shape = MaterialTheme.shapes.small) {
                    TodoGroupLabel(item)()
                }
            }
            // Only tasks with a dueDate show the date chip. The date is written in the device
            // locale and zone with a fixed day/month/year and 24-hour pattern.
            item.dueDate?.let { due ->
                DueDateChipLabel(formatDueDate("dd/MM/yyyy HH:mm", due), MaterialTheme.colorScheme.onSurfaceVariant)()
            }
        }
    }
}

/**
 * Ligne d'une tâche de la liste : case à cocher, texte, puis les actions reporter (quand
 * onOpenCalendar est donné), modifier et supprimer. Dans la section terminée, la carte est
 * atténuée.
 */
@Composable
fun TodoItemRow(
    item: TodoItem,
    onToggle: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onOpenCalendar: (() -> Unit)?,
    isDoneSection: Boolean,
    searchQuery: String,
) {
    // The done section uses surfaceVariant so that finished tasks stand apart from open ones on
    // surface.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isDoneSection) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.surface
            }
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked = item.isDone, onCheckedChange = onToggle)
            // The text area also calls onEdit, the same as the edit button. weight(1f) lets it
            // take whatever width the checkbox and buttons leave.
            TodoItemText(item, Modifier.weight(1f).clickable(onClick = onEdit))
            // Without onOpenCalendar no postpone button is drawn, so the text gets one icon's
            // width more.
            if (onOpenCalendar != null) {
                IconButton(onClick = onOpenCalendar) { SnoozeIconContent() }
            }
            IconButton(onClick = onEdit) { EditIconContent() }
            IconButton(onClick = onDelete) { DeleteIconContent() }
        }
    }
}

/**
 * Carte d'une tâche : un appui ouvre la modification, un appui long appelle onLongPress. Une carte
 * sélectionnée prend la couleur secondaryContainer ; label, s'il n'est pas vide, s'affiche sous le
 * texte.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TodoItemCard(
    item: TodoItem,
    onToggle: (Boolean) -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onLongPress: () -> Unit,
    selected: Boolean,
    label: String,
) {
    // A tap anywhere on the card edits and a long press calls onLongPress. The checkbox and delete
    // button keep their own click handling.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onEdit, onLongClick = onLongPress),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) {
                MaterialTheme.colorScheme.secondaryContainer
            } else {
                MaterialTheme.colorScheme.surface
            }
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked = item.isDone, onCheckedChange = onToggle)
            Column(Modifier.weight(1f)) {
                TodoItemText(item)
                if (label.isNotEmpty()) {
                    Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            IconButton(onClick = onDelete) { DeleteIconContent() }
        }
    }
}

/**
 * Actions du bouton flottant déplié : « Brain Dump IA » ouvre le dialog de brain dump, « Nouvelle
 * tâche » ouvre la création. Les deux replient le menu.
 */
@Composable
fun TodoScreenFabContent(
    isExpanded: MutableState<Boolean>,
    isDialogOpen: MutableState<Boolean>,
    viewModel: TodoViewModel,
) {
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // One click writes both shared flags: it collapses the menu and opens the brain-dump
        // dialog.
        ExtendedFloatingActionButton(
            onClick = {
                isExpanded.value = false
                isDialogOpen.value = true
            },
            icon = BrainDumpIconLambda,
            text = { Text("Brain Dump IA") }
        )
        ExtendedFloatingActionButton(
            onClick = DialogDismissAction(viewModel, isExpanded, 0),
            icon = { AddIcon() },
            text = { Text("Nouvelle tâche") }
        )
    }
}

/** Icône du bouton flottant : une croix quand le menu est déplié, un plus sinon. */
@Composable
fun ToggleIconContent(isExpanded: MutableState<Boolean>) {
    // Reading isExpanded.value during composition makes this icon recompose whenever the menu
    // opens or closes.
    if (isExpanded.value) {
        Icon(Icons.Default.Close, contentDescription = "Fermer")
    } else {
        Icon(Icons.Default.Add, contentDescription = "Ajouter")
    }
}
