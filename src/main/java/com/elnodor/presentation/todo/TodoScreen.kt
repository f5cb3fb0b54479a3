package com.elnodor.presentation.todo

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.elnodor.presentation.settings.closeDialogAfterSave
import com.elnodor.presentation.settings.handleNotificationPermissionRequest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** Format des dates du dialog d'édition. */
private const val TODO_DATE_PATTERN = "dd/MM/yyyy"

/**
 * Écran des tâches : la barre avec retour, les puces de groupe et la liste (TodoScreenContent), le
 * bouton flottant qui ouvre la création ou le brain dump, le dialog d'édition tant que
 * editDialogState.isVisible, et le dialog de brain dump. Après une sauvegarde du brain dump, la
 * permission de notification est demandée (Android 13 et plus) puis signalée au ViewModel.
 */
@Composable
fun TodoScreen(
    onNavigateBack: () -> Unit,
    viewModel: TodoViewModel = hiltViewModel(),
) {
    val todos by viewModel.todos.collectAsStateWithLifecycle()
    val groupNames = viewModel.groupNames.collectAsStateWithLifecycle()
    val selectedGroup = viewModel.selectedGroup.collectAsStateWithLifecycle()
    val editState by viewModel.editDialogState.collectAsStateWithLifecycle()
    // The dialog state is held twice: uiState is the State object handed to the permission and
    // close helpers, and dialogState is its delegated value read in this composable.
    val uiState = viewModel.dialogState.collectAsStateWithLifecycle()
    val dialogState by uiState
    // Kept with remember, not rememberSaveable, so these flags and the search text reset on a
    // configuration change.
    val fabExpanded = remember { mutableStateOf(false) }
    val brainDumpOpen = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }

    // Whatever the user answers, the granted flag is ignored and the view model is only told the
    // request is over.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.onNotificationPermissionHandled()
    }
    // Keyed on the pending flag, so the helper runs on first composition and again each time the
    // flag changes, not on every recomposition.
    LaunchedEffect(dialogState.pendingNotificationPermission) {
        handleNotificationPermissionRequest(permissionLauncher, viewModel, uiState)
    }

    // The selected group filters the list; the open tasks come first, then the done ones.
    val shown = todos.filter { selectedGroup.value == null || it.groupName == selectedGroup.value }
    // A null selected group shows every group. With "Work" selected and three Work tasks, one of
    // them done, the first list holds two tasks and the second holds one.
    Scaffold(
        topBar = { TodoTopBar(onBack = onNavigateBack) },
        floatingActionButton = { TodoScreenFab(fabExpanded, brainDumpOpen, viewModel)() }
    ) { padding ->
        TodoScreenContent(
            padding = padding,
            overlayVisible = fabExpanded,
            todos = shown,
            tags = groupNames,
            selectedTag = selectedGroup,
            viewModel = viewModel,
            filteredTodos = shown.filterNot { it.isDone },
            allTodos = shown.filter { it.isDone },
            selection = searchQuery
        )
    }

    // Composed only while the view model marks the dialog visible; it leaves composition once that
    // state flips back.
    if (editState.isVisible) {
        // Every callback goes straight to a view model method, so the dialog keeps no edit state
        // of its own.
        EditTodoDialog(
            state = editState,
            categories = groupNames.value,
            datePattern = TODO_DATE_PATTERN,
            dismissAction = viewModel::closeEditDialog,
            onCategoryChange = app.tasks.ViewModelFunctionReference(1, viewModel, TodoViewModel::class.java, "onEditGroupChanged", "onEditGroupChanged(Ljava/lang/String;)V", 0, 15) as (String) -> Unit,
            onStartDateSelected = viewModel::onEditStartDateChanged,
            onDueDateSelected = viewModel::onEditDueDateChanged,
            onTimeChange = viewModel::removeEditTag,
            onRepeatChange = { viewModel.addSubtask() },
            onReminderChange = viewModel::onEditNewSubtaskTextChanged,
            onRepeatIntervalChange = viewModel::onEditNewTagTextChanged,
            onNotesChange = viewModel::addTag,
            onTitleChange = viewModel::onEditContentChanged,
            onPriorityChange = viewModel::onEditPriorityChanged,
            reminderState = TodoViewModelDelegate(4, viewModel),
            onRepeatSelected = viewModel::onEditRepeatModeChanged,
            saveAction = viewModel::saveEditedTodo
        )
    }

    // Opened and closed through the local brainDumpOpen flag, not view model state; that same flag
    // is passed to DialogDismissAction and closeDialogAfterSave.
    if (brainDumpOpen.value) {
        BrainDumpDialog(viewModel, dialogState, DialogDismissAction(viewModel, brainDumpOpen, 1))
        // A finished save closes the dialog; the permission flag stays for the effect above.
        LaunchedEffect(dialogState.saveCompleted) {
            // Runs when the dialog opens and again whenever saveCompleted changes.
            closeDialogAfterSave(viewModel, uiState, brainDumpOpen)
        }
    }
}

/**
 * Dialog de brain dump : l'en-tête avec fermeture, la saisie et l'analyse (BrainDumpDialogContent),
 * puis l'enregistrement des tâches détectées.
 */
@Composable
private fun BrainDumpDialog(viewModel: TodoViewModel, state: BrainDumpState, onClose: () -> Unit) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Tapping outside or pressing back calls the same onClose as the header's close button.
    Dialog(onDismissRequest = onClose) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                BrainDumpHeaderLambda(onClose)()
                // Labels and source text are empty and the per-task callbacks do nothing, so
                // detected tasks are only listed; typing goes to the view model and submit starts
                // its analysis.
                BrainDumpDialogContent(
                    state = state,
                    labels = emptyList(),
                    sourceText = null,
                    context = context,
                    onTextChange = viewModel::onBrainDumpInputChanged,
                    onSubmit = viewModel::analyzeBrainDump,
                    onEndShortcuts = { keyboard?.hide() },
                    // DetectedTaskRow shows each task without indexed actions.
                    onTaskToggle = { _, _ -> },
                    onTaskEdit = { _, _ -> },
                    onTaskDelete = {},
                    onTaskSave = {}
                )
                // Shown only once the analysis has found at least one task, and disabled while a
                // save is running so a second tap cannot start another.
                if (state.detectedTasks.isNotEmpty()) {
                    Button(
                        onClick = viewModel::saveParsedTasks,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !state.isSaving
                    ) {
                        with(SaveButtonContent2(state)) { Content() }
                    }
                }
            }
        }
    }
}
