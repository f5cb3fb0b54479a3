/*
 * Flips a link's pinned flag through the DAO of whichever view model kind selects, then updates
 * the link's tag list to match. For the feed and pinned screens it also increments a refresh
 * counter.
 */
package com.elnodor.presentation.deadlinks

import androidx.lifecycle.ViewModel
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.pinned.PinnedViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the pinned state of a link, keeping the "shaarli-pin" tag in sync.
 * [kind] selects the owning view model: 0 dead links, 1 feed, otherwise pinned.
 */
class PinToggleLambda(
    private val viewModel: ViewModel,
    private val linkId: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val linkDao = when (kind) {
            0 -> (viewModel as DeadLinksViewModel).linkDao
            1 -> (viewModel as FeedViewModel).linkDao
            else -> (viewModel as PinnedViewModel).linkDao
        }
        // If no stored row matches the link id, the job ends without making any change.
        val linkById = linkDao.getLinkById(linkId) ?: return
        val isPinned = linkById.isPinned
        var tags: List<String> = linkById.tags
        // A pinned link loses the tag. An unpinned link gains it only when it is absent, so [a]
        // becomes [a, shaarli-pin] but [a, shaarli-pin] stays the same.
        if (isPinned) {
            tags = tags - "shaarli-pin"
        } else if (!tags.contains("shaarli-pin")) {
            tags = tags + "shaarli-pin"
        }
        // The flag and the tags are written in two separate DAO calls, with the flag written
        // first.
        linkDao.updateLink(linkById.copy(isPinned = !isPinned))
        linkDao.updateTags(linkId, tags)
        // The dead-links screen (kind 0) gets no refresh increment here.
        if (kind != 0) {
            when (kind) {
                1 -> {
                    val refreshTrigger = (viewModel as FeedViewModel)._refreshTrigger
                    refreshTrigger.value = refreshTrigger.value + 1
                }
                else -> {
                    val refreshTrigger = (viewModel as PinnedViewModel)._refreshTrigger
                    refreshTrigger.value = refreshTrigger.value + 1
                }
            }
        }
    }
}
