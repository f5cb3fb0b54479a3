/*
 * Attaches one link to several collections with one cross-reference insert per id, then marks the
 * collections config dirty and requests a sync. Afterwards the dead-links variant clears the
 * selection and the feed variant bumps its refresh trigger.
 */
package com.elnodor.presentation.deadlinks

import com.elnodor.data.local.entity.CollectionLinkCrossRef
import com.elnodor.presentation.feed.FeedViewModel

suspend fun addLinkToCollections(model: DeadLinksViewModel, linkId: Long, collectionIds: Set<Int>) {
    collectionIds.forEach { collectionId ->
        try {
            model.collectionDao.insertCrossRef(CollectionLinkCrossRef(linkId, collectionId))
        } catch (e: Exception) {
            // Failed inserts are skipped
        }
    }
    model.tokenManager.setCollectionsConfigDirty(true)
    model.syncManager.requestSync()
    model.clearSelection()
}

suspend fun addLinkToFeedCollections(model: FeedViewModel, linkId: Long, collectionIds: Set<Int>) {
    collectionIds.forEach { collectionId ->
        try {
            model.collectionDao.insertCrossRef(CollectionLinkCrossRef(linkId, collectionId))
        } catch (e: Exception) {
            // Failed inserts are skipped
        }
    }
    model.tokenManager.setCollectionsConfigDirty(true)
    model.syncManager.requestSync()
    model._refreshTrigger.value = model._refreshTrigger.value + 1
}
