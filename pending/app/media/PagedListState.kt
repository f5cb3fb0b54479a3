/*
 * Folds incoming paging events into one item list and replays that list as a single refresh event.
 * handleEvent must run at least once before buildEvents returns anything. A refresh replaces the
 * list, a prepend adds items in front and an append adds them at the end. The state key and source
 * are carried over from the latest load or error event.
 */
package app.media

import app.state.PageEventBuffer

class PagedListState {
    var pageSize = 0
    var startIndex = 0
    var source: PageKey? = null
    var hasReceivedEvent = false
    val pendingItems: ArrayDeque<Any> = ArrayDeque()
    val stateBuffer = PageEventBuffer()

    fun handleEvent(event: UiEvent) {
        hasReceivedEvent = true
        when (event) {
            is PageLoaded -> {
                stateBuffer.setStates(event.key)
                source = event.source
                when (event.loadType) {
                    LoadType.REFRESH -> {
                        pageSize = event.pageSize
                        startIndex = event.startIndex
                        pendingItems.clear()
                        pendingItems.addAll(event.items)
                    }
                    LoadType.PREPEND -> {
                        startIndex = event.startIndex
                        // Walking the page backwards with addFirst keeps its order, so [a,b]
                        // prepended to [c] gives [a,b,c].
                        for (index in event.items.indices.reversed()) {
                            pendingItems.addFirst(event.items[index])
                        }
                    }
                    LoadType.APPEND -> {
                        pageSize = event.pageSize
                        pendingItems.addAll(event.items)
                    }
                }
            }
            is Invalidated -> {
                // Items, start index and page size stay as they are; only the buffered state
                // changes.
                stateBuffer.setState(null, NotLoading.NOT_LOADING_COMPLETE)
            }
            is LoadError -> {
                stateBuffer.setStates(event.key)
                source = event.source
            }
        }
    }

    fun buildEvents(): List<UiEvent> {
        val currentEvents = mutableListOf<UiEvent>()

        if (!hasReceivedEvent) return emptyList()

        val stateKey = stateBuffer.snapshot()

        if (pendingItems.isNotEmpty()) {
            // The deque is copied so that later events do not change an event that was already
            // emitted.
            val items: List<Any> = ArrayList(pendingItems)
            currentEvents.add(
                PageLoaded(
                    LoadType.REFRESH,
                    items,
                    startIndex,
                    pageSize,
                    stateKey,
                    source
                )
            )
        } else {
            // With no items, only the state and source are passed on, as an error event.
            currentEvents.add(LoadError(stateKey, source))
        }
        return currentEvents
    }
}
