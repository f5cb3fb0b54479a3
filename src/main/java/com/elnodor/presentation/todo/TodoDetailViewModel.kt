package com.elnodor.presentation.todo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.LinkRepository
import repository.TodoRepository
import javax.inject.Inject

class TodoDetailViewModel @Inject constructor(
    internal val linkRepository: LinkRepository,
    internal val todoRepository: TodoRepository
) : ViewModel() {

    /**
     * Internal rather than private, so the top-level loader can publish its result here.
     */
    internal val _todoState = MutableStateFlow<TodoState>(TodoStateEmpty.instance)
    val todoState: StateFlow<TodoState> = _todoState.asStateFlow()

    fun loadTodo(linkId: Int) {
        _todoState.value = TodoStateEmpty.instance

        viewModelScope.launch {
            // The link, then the todo mirrored by it (TodoSuspendLambda.kt).
            loadTodo(this@TodoDetailViewModel, linkId)
        }
    }
}
