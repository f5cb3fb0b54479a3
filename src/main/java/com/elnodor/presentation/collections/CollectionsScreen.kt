/*
 * Shows the collections and runs their create, edit and delete flows. Three remembered states
 * decide which dialog is open: createDialogVisible for creation, editState for the collection
 * being edited, and selectedCollection for the one to delete. Cards and the top bar set them, and
 * the dialogs clear them. CollectionDialog serves both create and edit; it keeps its own field
 * states and hands the result to CreateCollectionHandler or UpdateCollectionHandler. A smart
 * collection's query is read back as tag names separated by whitespace.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elnodor.presentation.collections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavCallbacks
import com.elnodor.presentation.add.CapturingLambda
import com.elnodor.presentation.auth.ComposeContentLambda
import com.elnodor.presentation.dashboard.DashboardRowLambda

/**
 * The collections screen: a grid of collection cards (CollectionsScreenContent), a top bar whose
 * add action opens the create dialog, the edit dialog of the collection in editState and the delete
 * confirmation of the one in selectedCollection. navigator opens a collection's links.
 */
@Composable
fun CollectionsScreen(
    navCallbacks: NavCallbacks,
    navigator: DashboardRowLambda,
    viewModel: CollectionsViewModel = hiltViewModel(),
) {
    // Collected as States so that the content lambda reads them itself and updates when new data
    // arrives.
    val collections = viewModel.collections.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val tags = viewModel.tags.collectAsState()
    // The dialog switches are remembered, so they survive recomposition but reset when the screen
    // leaves composition.
    val createDialogVisible = remember { mutableStateOf(false) }
    val selectedCollection = remember { mutableStateOf<CollectionUiModel?>(null) }
    val editState = remember { mutableStateOf<CollectionUiModel?>(null) }

    // The top bar is CapturingLambda's case 2, called with the composer passed explicitly. It
    // captures createDialogVisible, the flag that its add action sets.
    Scaffold(
        topBar = { CapturingLambda(2, navCallbacks, createDialogVisible).invoke(currentComposer, 0) },
        content = CollectionsScreenContent(createDialogVisible, collections, navigator, selectedCollection, editState, isLoading),
    )

    // Rebuilt on every recomposition, because the dialogs take plain tag names rather than tag
    // objects.
    val tagNames = ArrayList(tags.value.map { it.name })
    // Dismissing only clears the flag. CreateCollectionHandler also receives createDialogVisible
    // along with the view model.
    if (createDialogVisible.value) {
        CreateCollectionDialog({ createDialogVisible.value = false }, tagNames, CreateCollectionHandler(viewModel, createDialogVisible))
    }
    // Read into a local so the handler and the dialog capture a non-null collection. Setting
    // editState to null removes the dialog on the next composition.
    val editing = editState.value
    if (editing != null) {
        CollectionDialog({ editState.value = null }, tagNames, UpdateCollectionHandler(viewModel, editing, editState), editing)
    }
    // The same pattern as editState: a non-null value shows the delete confirmation for that
    // collection.
    val toDelete = selectedCollection.value
    if (toDelete != null) {
        // Confirming calls deleteCollection with the id and then clears the selection, so the
        // dialog closes right after the call. The text says the links themselves are kept.
        AlertDialog(
            onDismissRequest = { selectedCollection.value = null },
            title = { CollectionNameText(toDelete.name)() },
            text = { Text("Supprimer cette collection ? Les liens ne sont pas supprimés.") },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteCollection(toDelete.id)
                        selectedCollection.value = null
                    },
                ) { CollectionsComposables2.confirmButtonContent() }
            },
            dismissButton = { DialogButtonContent(0, { selectedCollection.value = null }).invoke() },
        )
    }
}

/** The dialog that creates a collection; items are the tag names offered for a smart collection. */
@Composable
fun CreateCollectionDialog(onDismiss: () -> Unit, items: ArrayList<*>, handler: CreateCollectionHandler) {
    // null for editing gives empty fields, the "Nouvelle collection" title, and a save button told
    // it is not editing.
    CollectionDialog(onDismiss, items, handler, null)
}

/**
 * Name, description and, for a smart collection, the tags its query matches (the chosen ones as
 * removable chips, the others as suggestions). editing pre-fills the fields; onSave gets name,
 * description, icon, smart flag and query.
 */
@Composable
internal fun CollectionDialog(
    onDismiss: () -> Unit,
    tagNames: List<*>,
    onSave: (String, String, String, Boolean, String?) -> Unit,
    editing: CollectionUiModel?,
) {
    // remember has no key, so the fields are seeded from editing only on first composition. If
    // editing changes while the dialog stays shown, the old text is kept.
    val name = remember { mutableStateOf(editing?.name ?: "") }
    val description = remember { mutableStateOf(editing?.description ?: "") }
    val isSmart = remember { mutableStateOf(editing?.isSmart ?: false) }
    val selectedTags = remember {
        // The query is split on runs of whitespace and blank pieces are dropped. For example, "
        // kotlin  android " gives {kotlin, android}. A null editing or a null query gives an empty
        // set.
        mutableStateOf(editing?.query?.split(Regex("\\s+"))?.filter { it.isNotBlank() }?.toSet() ?: emptySet())
    }
    // The title depends on whether editing is set. The cancel button reuses DialogButtonContent
    // case 0 with onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (editing != null) "Modifier la collection" else "Nouvelle collection") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // singleLine keeps the name on one line, while the description field may wrap.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text("Nom") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    label = { Text("Description") },
                    modifier = Modifier.fillMaxWidth(),
                )
                // SmartCollectionCardContent receives isSmart, the flag that decides whether the
                // tag rows below are shown.
                Card(modifier = Modifier.fillMaxWidth()) { SmartCollectionCardContent(isSmart)(this) }
                if (isSmart.value) {
                    // The first row draws the chosen tags through ComposeContentLambda case 1,
                    // which is given selectedTags.
                    CollectionsComposables.FlowRow(Modifier, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
                        ComposeContentLambda(selectedTags, 1)()
                    }
                    // Offers at most 12 tags not yet chosen, in tagNames order. For example, with
                    // 20 names of which 3 are chosen, the first 12 of the remaining 17 are shown.
                    val options = tagNames.map { it.toString() }.filter { it !in selectedTags.value }.take(12)
                    CollectionsComposables.FlowRow(Modifier, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
                        // CapturingLambda case 1 draws these options and receives selectedTags,
                        // the set that a tap adds to.
                        CapturingLambda(1, options, selectedTags).invoke(currentComposer, 0)
                    }
                }
            }
        },
        confirmButton = {
            CollectionSaveButton(isSmart, selectedTags, onSave, name, description, selectedTags, editing != null)()
        },
        dismissButton = { DialogButtonContent(0, onDismiss).invoke() },
    )
}

/**
 * One collection of the grid: a tap opens it; the menu's first entry (onToggleRandomTag) starts
 * editing it and the second (onToggleTag) asks to delete it.
 */
@Composable
fun CollectionCard(
    collection: CollectionUiModel,
    onClick: () -> Unit,
    onToggleTag: () -> Unit,
    onToggleRandomTag: () -> Unit,
) {
    // Remembered for each card; false keeps this card's menu closed.
    val menuExpanded = remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(collection.icon, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.weight(1f))
                Box {
                    // The button only opens the menu; DropdownMenu's dismiss request closes it.
                    IconButton(onClick = { menuExpanded.value = true }, content = MoreOptionsIconLambda)
                    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                        // MenuItemsLambda case 0 receives menuExpanded together with both
                        // callbacks, onToggleRandomTag first and onToggleTag second.
                        MenuItemsLambda(menuExpanded, onToggleRandomTag, onToggleTag, 0)(this)
                    }
                }
            }
            // Long names are cut to one line and end with an ellipsis.
            Text(
                collection.name,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val text = collection.description
            // A description that is null, empty or blank draws nothing, so cards without one are
            // shorter.
            if (!text.isNullOrBlank()) {
                Text(text, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // The count is always shown; for example, linkCount 3 shows "3 liens".
            Text(
                "${collection.linkCount} liens",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** A tag offered to a smart collection; a tap adds it. */
@Composable
fun OptionItem(option: String, onClick: () -> Unit) {
    // The leading plus icon has no content description, so only the label is announced.
    AssistChip(
        onClick = onClick,
        label = { Text(option) },
        leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) },
    )
}

/** A tag chosen for a smart collection; a tap removes it. */
@Composable
fun SelectedTagChip(tag: String, onRemove: () -> Unit) {
    // RemoveIconContent is only the trailing icon; the whole chip is the click target.
    InputChip(selected = true, onClick = onRemove, label = { Text(tag) }, trailingIcon = RemoveIconContent)
}

/** Adds or removes option in the selection set (SetValueAction's modes 2 and 1). */
internal class OptionClickAction(option: String, selection: MutableState<*>, mode: Int) :
    () -> Unit by SetValueAction(option, selection as MutableState<Any>, mode)

/** Puts the collection into viewModel, the state that opens its delete (0) or edit (1) dialog. */
class TagSelectionAction(
    private val collectionViewModel: CollectionUiModel,
    private val viewModel: MutableState<Any?>,
    private val switchId: Int,
) : () -> Unit {
    override fun invoke() {
        // Writes the collection itself into the state. Which dialog opens depends on the state
        // this action was given, and writing null elsewhere closes it.
        viewModel.value = collectionViewModel
    }
}

/** Shared contents of the collections screen's top bar. */
object CollectionsScreenLambdas {
    /**
     * A new CollectionsTitle is built and invoked on each composition of the title slot.
     */
    val title: @Composable () -> Unit = { CollectionsTitle()() }
}
