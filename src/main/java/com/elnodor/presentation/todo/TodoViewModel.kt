package com.elnodor.presentation.todo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.SyncManager
import worker.NotificationScheduler
import domain.GeminiRepository
import repository.TodoRepository
import app.settings.TimezonePrefs
import com.elnodor.domain.model.SubTask
import com.elnodor.domain.model.TodoItem
import com.elnodor.presentation.todo.EditableBrainDumpTask as DetectedTask
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TodoViewModel @Inject constructor(
    internal val todoRepository: TodoRepository,
    internal val geminiRepository: GeminiRepository,
    internal val syncManager: SyncManager,
    internal val notificationScheduler: NotificationScheduler,
    val timezonePreferences: TimezonePrefs
) : ViewModel() {

    // ── Liste des todos ────────────────────────────────────────────────────

    val todos = todoRepository.getAllTodos()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val groupNames: StateFlow<List<String>> = todoRepository.getDistinctGroupNames()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Starts as null, and selectGroup is the only writer.
     */
    private val _selectedGroup = MutableStateFlow<String?>(null)
    val selectedGroup: StateFlow<String?> = _selectedGroup.asStateFlow()

    // ── État du dialog de brain dump ───────────────────────────────────────

    internal val _dialogState = MutableStateFlow(BrainDumpState())
    /**
     * Read-only view for the UI. Writes go through _dialogState, which is internal so it can also
     * be changed from outside this class within the module.
     */
    val dialogState: StateFlow<BrainDumpState> = _dialogState.asStateFlow()

    /**
     * Keeps the running analysis so that a new analyzeBrainDump call cancels it, instead of
     * letting two results race into the dialog state.
     */
    private var analyzeJob: Job? = null

    internal val _editDialogState = MutableStateFlow(EditTodoDialogUiState())
    /**
     * openCreateDialog and closeEditDialog replace this state wholesale, so no field carries over
     * from one dialog session to the next.
     */
    val editDialogState: StateFlow<EditTodoDialogUiState> = _editDialogState.asStateFlow()

    // ── Actions ───────────────────────────────────────────────────────────

    fun onBrainDumpInputChanged(value: String) {
        // Clearing errorMessage on every keystroke removes a stale validation message as soon as
        // the user edits the text.
        _dialogState.update { it.copy(inputText = value, errorMessage = null) }
    }

    fun onNotificationPermissionHandled() {
        // saveParsedTasks sets this flag after a successful save. The UI resets it here once it
        // has handled the permission request, so the request is not repeated.
        _dialogState.update { it.copy(pendingNotificationPermission = false) }
    }

    fun onEditContentChanged(value: String) {
        // As with the brain-dump input, editing the content clears an earlier empty-content error.
        _editDialogState.update { it.copy(content = value, errorMessage = null) }
    }

    fun onEditGroupChanged(groupName: String) {
        _editDialogState.update { it.copy(groupName = groupName) }
    }

    fun onEditStartDateChanged(startDate: Long?) {
        _editDialogState.update { it.copy(startDate = startDate) }
    }

    fun onEditDueDateChanged(dueDate: Long?) {
        _editDialogState.update { it.copy(dueDate = dueDate) }
    }

    fun onEditPriorityChanged(priority: String?) {
        _editDialogState.update { it.copy(priority = priority) }
    }

    fun onEditRepeatModeChanged(repeatMode: String?) {
        _editDialogState.update { it.copy(repeatMode = repeatMode) }
    }

    fun onEditNewSubtaskTextChanged(text: String) {
        _editDialogState.update { it.copy(newSubtaskText = text) }
    }

    fun onEditNewTagTextChanged(text: String) {
        _editDialogState.update { it.copy(newTagText = text) }
    }

    fun addSubtask() {
        // The pending text is trimmed and ignored if blank. Otherwise it is appended as a new
        // SubTask and the input is cleared; for example, "  buy milk " becomes SubTask("buy
        // milk").
        val newSubtask = _editDialogState.value.newSubtaskText.trim()
        if (newSubtask.isBlank()) return
        _editDialogState.update {
            it.copy(
                subtasks = it.subtasks + SubTask(newSubtask),
                newSubtaskText = ""
            )
        }
    }

    /**
     * index must be a valid position in subtasks, otherwise the list access throws inside update.
     */
    fun toggleSubtask(index: Int) {
        _editDialogState.update { state ->
            val updated = state.subtasks.toMutableList()
            val current = updated[index]
            updated[index] = current.copy(isDone = !current.isDone)
            state.copy(subtasks = updated)
        }
    }

    fun updateSubtaskContent(index: Int, content: String) {
        _editDialogState.update { state ->
            val updated = state.subtasks.toMutableList()
            updated[index] = updated[index].copy(content = content)
            state.copy(subtasks = updated)
        }
    }

    /**
     * Removing a row shifts every later subtask down by one, so indices the UI holds for later
     * rows change after this call.
     */
    fun removeSubtask(index: Int) {
        _editDialogState.update { state ->
            val updated = state.subtasks.toMutableList()
            updated.removeAt(index)
            state.copy(subtasks = updated)
        }
    }

    /**
     * Tags are normalised before they are added: "  #Work " becomes "work". Because of distinct,
     * adding "#work" when "work" already exists leaves the tags unchanged but still clears the
     * input.
     */
    fun addTag() {
        val newTag = _editDialogState.value.newTagText.trim()
            .trimStart('#')
            .lowercase()
        if (newTag.isBlank()) return
        _editDialogState.update {
            it.copy(
                tags = (it.tags + newTag).distinct(),
                newTagText = ""
            )
        }
    }

    /**
     * Matching ignores case, so every tag equal to the given one apart from letter case is
     * removed.
     */
    fun removeEditTag(tag: String) {
        _editDialogState.update { state ->
            state.copy(tags = state.tags.filterNot { it.equals(tag, ignoreCase = true) })
        }
    }

    fun openCreateDialog() {
        _editDialogState.value = EditTodoDialogUiState(isVisible = true, isCreateMode = true)
    }

    fun openEditDialog(todoId: Long) {
        viewModelScope.launch {
            TodoItemActionJob(1, this@TodoViewModel, todoId).run()
        }
    }

    fun closeEditDialog() {
        // Resets to a fresh default state and discards all unsaved content, subtasks and pending
        // tag text.
        _editDialogState.value = EditTodoDialogUiState()
    }

    /**
     * Validation runs before anything is launched: blank trimmed content sets an error and
     * returns. The state is captured before launch, so edits made while the save runs are not
     * included in it.
     */
    fun saveEditedTodo() {
        val state = _editDialogState.value
        val cleanContent = state.content.trim()

        if (cleanContent.isBlank()) {
            _editDialogState.update { it.copy(errorMessage = "Le contenu ne peut pas être vide") }
            return
        }

        viewModelScope.launch {
            runCatching {
                if (state.isCreateMode) {
                    todoRepository.saveTodo(TodoItem(
                        shaarliLinkUrl = state.shaarliLinkUrl,
                        content = cleanContent,
                        subtasks = state.subtasks,
                        tags = state.tags.distinct(),
                        groupName = state.groupName.ifBlank { null },
                        startDate = state.startDate,
                        dueDate = state.dueDate,
                        priority = state.priority,
                        repeatMode = state.repeatMode
                    )).getOrThrow()
                } else {
                    todoRepository.updateTodo(TodoItem(
                        id = state.todoId,
                        shaarliLinkUrl = state.shaarliLinkUrl,
                        content = cleanContent,
                        isDone = state.isDone,
                        subtasks = state.subtasks,
                        tags = state.tags.distinct(),
                        groupName = state.groupName.ifBlank { null },
                        startDate = state.startDate,
                        dueDate = state.dueDate,
                        priority = state.priority,
                        repeatMode = state.repeatMode
                    )).getOrThrow()
                }
                // Sync and close run only if getOrThrow did not throw. A failure in either the
                // save or the sync lands in onFailure, and the dialog stays open with its content.
                syncManager.syncAfterLocalChange()
                closeEditDialog()
            }.onFailure {
                // Shows the exception's message, or a fixed fallback when the exception has none.
                _editDialogState.update { st -> st.copy(errorMessage = it.message ?: "Erreur lors de l'enregistrement") }
            }
        }
    }

    fun clearDialogState() {
        // A new BrainDumpState resets the input, the detected tasks, the flags and the error in
        // one assignment.
        _dialogState.value = BrainDumpState()
    }

    /**
     * Transcripts accumulate line by line: "a" followed by "b" gives "a\nb". The first transcript
     * into an empty box gets no leading newline.
     */
    fun appendVoiceInput(transcript: String) {
        val text = transcript.trim()
        if (text.isBlank()) return
        _dialogState.update { state ->
            val separator = if (state.inputText.isBlank()) "" else "\n"
            state.copy(inputText = state.inputText + separator + text)
        }
    }

    /**
     * Tasks are matched by localId, and an unknown id leaves the list unchanged. The three
     * updaters below follow the same pattern.
     */
    fun updateTaskTitle(taskId: String, title: String) {
        _dialogState.update { state ->
            state.copy(
                detectedTasks = state.detectedTasks.map { task ->
                    if (task.localId == taskId) task.copy(title = title) else task
                }
            )
        }
    }

    fun updateTaskGroup(taskId: String, groupName: String?) {
        _dialogState.update { state ->
            state.copy(
                detectedTasks = state.detectedTasks.map { task ->
                    if (task.localId == taskId) task.copy(groupName = groupName) else task
                }
            )
        }
    }

    fun updateTaskDueDate(taskId: String, dueDate: Long?) {
        _dialogState.update { state ->
            state.copy(
                detectedTasks = state.detectedTasks.map { task ->
                    if (task.localId == taskId) task.copy(dueDate = dueDate) else task
                }
            )
        }
    }

    /**
     * Removal ignores case, consistent with tags being lowercased when they are analysed and
     * saved.
     */
    fun removeTag(taskId: String, tag: String) {
        _dialogState.update { state ->
            state.copy(
                detectedTasks = state.detectedTasks.map { task ->
                    if (task.localId == taskId) {
                        task.copy(tags = task.tags.filterNot { it.equals(tag, ignoreCase = true) })
                    } else {
                        task
                    }
                }
            )
        }
    }

    fun selectGroup(group: String?) {
        _selectedGroup.value = group
    }

    /**
     * The same API-key check that analyzeBrainDump performs before it launches.
     */
    fun isGeminiConfigured(): Boolean = geminiRepository.hasApiKey()

    /**
     * Blank input or a missing API key sets an error and returns before any job is started.
     */
    fun analyzeBrainDump() {
        val text = _dialogState.value.inputText.trim()
        if (text.isBlank()) {
            _dialogState.update { it.copy(errorMessage = "Le brain dump ne peut pas être vide") }
            return
        }
        if (!geminiRepository.hasApiKey()) {
            _dialogState.update { it.copy(errorMessage = "Clé API Gemini non configurée dans les paramètres") }
            return
        }

        // Any earlier analysis is cancelled before the new job replaces it in analyzeJob.
        analyzeJob?.cancel()
        analyzeJob = viewModelScope.launch {
            // collectLatest reruns the block on each timezone emission and cancels the run in
            // progress, so the date sent follows the current preference. The job keeps collecting
            // until a later call cancels it or viewModelScope is cleared.
            timezonePreferences.getTimezone().collectLatest { timezone ->
                _dialogState.update { it.copy(isAnalyzing = true, errorMessage = null) }

                // today is derived from the current time in the chosen timezone and passed to
                // analyzeBrainDump together with the text.
                val today = formatDateOrFallback(System.currentTimeMillis(), timezone)
                val result = runCatching { geminiRepository.analyzeBrainDump(text, today).tasks }

                // Titles are trimmed, and tags are trimmed, stripped of leading '#', lowercased,
                // filtered for blanks and deduplicated. For example, ["#Work", "work ", " "]
                // becomes ["work"].
                result.onSuccess { tasks ->
                    val detected = tasks.map { task ->
                        DetectedTask(
                            title = task.title.trim(),
                            dueDate = task.dueDate,
                            tags = task.tags.map { tag ->
                                tag.trim().trimStart('#').lowercase()
                            }.filter { it.isNotBlank() }.distinct(),
                            groupName = task.groupName
                        )
                    }

                    // An empty result still clears isAnalyzing and detectedTasks, but it is
                    // reported through errorMessage.
                    _dialogState.update {
                        it.copy(
                            isAnalyzing = false,
                            detectedTasks = detected,
                            errorMessage = if (detected.isEmpty()) {
                                "Gemini n'a pas trouvé de tâches distinctes dans ton texte"
                            } else {
                                null
                            }
                        )
                    }
                }.onFailure {
                    _dialogState.update { state ->
                        state.copy(
                            isAnalyzing = false,
                            errorMessage = it.message ?: "Erreur lors de l'analyse"
                        )
                    }
                }
            }
        }
    }

    /**
     * Titles and tags are normalised again because the user may have edited them after analysis.
     * Tasks whose title is now blank are dropped, so three tasks with one cleared title save two.
     */
    fun saveParsedTasks() {
        val tasks = _dialogState.value.detectedTasks
            .map {
                it.copy(
                    title = it.title.trim(),
                    tags = it.tags.map { tag ->
                        tag.trim().trimStart('#').lowercase()
                    }.filter { tag -> tag.isNotBlank() }.distinct()
                )
            }
            .filter { it.title.isNotBlank() }

        // Nothing is launched when no valid task remains.
        if (tasks.isEmpty()) {
            _dialogState.update { it.copy(errorMessage = "Aucune tâche valide à sauvegarder") }
            return
        }

        viewModelScope.launch {
            runCatching {
                // Tasks are saved one at a time. The first failing save throws, which stops the
                // remaining saves and skips the sync, while earlier saves stay stored.
                tasks.forEach { todoRepository.saveTodo(TodoItem(shaarliLinkUrl = "", content = it.title, dueDate = it.dueDate, tags = it.tags, groupName = it.groupName)).getOrThrow() }
                syncManager.syncAfterLocalChange()
            }.onSuccess {
                // After a successful save the dialog is flagged as complete and as needing the
                // notification-permission prompt. consumeSaveCompleted clears the completion flag.
                _dialogState.update {
                    it.copy(
                        saveCompleted = true,
                        pendingNotificationPermission = true
                    )
                }
            }.onFailure {
                _dialogState.update { state ->
                    state.copy(errorMessage = it.message ?: "Erreur lors de la sauvegarde")
                }
            }
        }
    }

    /**
     * Clears the text, tasks, error and completion flag, but leaves pendingNotificationPermission
     * and isAnalyzing as they are.
     */
    fun consumeSaveCompleted() {
        _dialogState.update {
            it.copy(inputText = "", detectedTasks = emptyList(), errorMessage = null, saveCompleted = false)
        }
    }

    // ── Actions sur todo existant ──────────────────────────────────────────

    fun snoozeTodo(todoId: Long) {
        viewModelScope.launch {
            // Delegated with code 2, this view model and the id.
            TodoItemActionJob(2, this@TodoViewModel, todoId).run()
        }
    }

    fun toggleTodo(todoId: Long, isDone: Boolean) {
        viewModelScope.launch {
            // An unknown id returns early, with no write and no sync.
            val todo = todoRepository.getTodoById(todoId) ?: return@launch
            if (isDone && !todo.repeatMode.isNullOrBlank() && !todo.repeatMode.equals("none", ignoreCase = true)) {
                val nextDue = calculateNextDueDate(todo.dueDate, todo.repeatMode) ?: return@launch
                val nextId = todoRepository.completeTodoAndCreateNext(todoId, nextDue)
                todoRepository.getTodoById(nextId)?.let { nextTodo ->
                    notificationScheduler.scheduleReminder(
                        todoId = nextTodo.id,
                        dueDate = nextDue,
                        todoText = nextTodo.content,
                        groupName = nextTodo.groupName,
                        tags = nextTodo.tags
                    )
                }
            } else {
                todoRepository.toggleTodo(todoId, isDone)
                if (!isDone) {
                    todo.dueDate?.let { dueDate ->
                        notificationScheduler.scheduleReminder(todoId, dueDate, todo.content, todo.groupName, todo.tags)
                    }
                }
            }
            // Runs after either branch, but not after the early returns above.
            syncManager.syncAfterLocalChange()
        }
    }

    fun deleteTodo(todoId: Long) {
        viewModelScope.launch {
            // Delegated with code 0, this view model and the id.
            TodoItemActionJob(0, this@TodoViewModel, todoId).run()
        }
    }
}
