/*
 * Exposes the pinned links as one paged flow and launches pin toggles in viewModelScope. The flow
 * re-queries the repository each time the trigger emits. cachedIn keeps loaded pages for as long
 * as the view model lives, so new collectors reuse them.
 */
package com.elnodor.presentation.pinned

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.dao.LinkDao
import com.elnodor.domain.model.ShaarliLink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import com.elnodor.presentation.deadlinks.PinToggleLambda
import repository.LinkRepository

/**
 * The pinned links, paged. A pin change bumps [_refreshTrigger], which reloads the list.
 */
@HiltViewModel
class PinnedViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    val linkDao: LinkDao
) : ViewModel() {

    /**
     * The trigger starts at 0, and a StateFlow replays its current value to new collectors, so the
     * list loads on first collection. It emits only when the value changes: a reload needs a new
     * number, such as 0 to 1, and setting 0 again does nothing.
     */
    val _refreshTrigger = MutableStateFlow(0)

    /**
     * flatMapLatest cancels the previous paging flow whenever the trigger changes, so collectors
     * only ever see the newest query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedPinnedLinks: Flow<PagingData<ShaarliLink>> = _refreshTrigger
        .flatMapLatest { linkRepository.pagedPinnedLinks() }
        .cachedIn(viewModelScope)

    /** Pins or unpins the link (the "shaarli-pin" tag), then reloads the list. */
    fun togglePin(id: Int) {
        // The call is fire and forget: togglePin returns before the pin changes, and the lambda
        // gets both this view model and the launched coroutine's scope.
        viewModelScope.launch { PinToggleLambda(this@PinnedViewModel, id, 2).invoke(this) }
    }
}
