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
    private val linkRepository: LinkRepository,
    private val todoRepository: TodoRepository
) : ViewModel() {

    private val _todoState = MutableStateFlow<TodoState>(TodoStateEmpty)
    val todoState: StateFlow<TodoState> = _todoState.asStateFlow()

    fun loadTodo(linkId: Int) {
        _todoState.value = TodoStateEmpty

        viewModelScope.launch {
            // Only the first item of page zero is needed, so one result per page is requested.
            val fetchedLinkWithCards = linkRepository.getLinkAndRelevantCards(
                linkId = linkId,
                tags = emptyList(),
                page = 0,
                pageSize = 1
            ).firstOrNull() ?: return@launch

            // The reminder date is null when the link has no reminder.
            _todoState.value = TodoState(
                linkWithRelevantCards = fetchedLinkWithCards,
                reminderDate = todoRepository
                    .getReminderForLink(fetchedLinkWithCards.link)?.date
            )
        }
    }
}
