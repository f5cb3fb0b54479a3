/*
 * Wraps three actions in one callable that picks a branch by caseIndex and casts its five untyped
 * arguments to that branch's own types. Branch 0 returns a paged link source from the repository's
 * DAO. Branch 1 and the fallback update Compose state around the feed view model and return Unit.
 * Callers must pass each argument in the position and type its branch casts to, or invoke throws
 * ClassCastException.
 */
package app.repository

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.sqlite.db.SimpleSQLiteQuery
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.presentation.feed.FeedViewModel

internal class FeedActionLambda(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) : () -> Any {
    /**
     * Every caseIndex other than 0 and 1 falls through to the last branch.
     */
    override fun invoke(): Any = when (caseIndex) {
        // Paged links: by collection, full-text search, tags, or the default filter.
        0 -> {
            val self = secondArg as LinkRepositoryImpl
            val collectionId = firstArg as Long?
            val sanitizedQuery = thirdArg as String?
            val hashtagQuery = fourthArg as String?
            val effectiveFilter = fifthArg as BookmarkFilter
            
            // A collection id takes priority over the search text, and the search text over
            // hashtags; with collectionId 5 and a query "x", only the collection is paged.
            if (collectionId != null) {
                self.linkDao.getLinksForCollectionPaged(collectionId)
            } else if (!sanitizedQuery.isNullOrBlank()) {
                self.linkDao.getLinksPaged(sanitizedQuery)
            } else if (!hashtagQuery.isNullOrBlank()) {
                // A hashtag query like " a  b a " splits into a, b, a, and distinct then leaves a,
                // b.
                val tags = hashtagQuery.trim().split(Regex("\\s+"))
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                val validTags = tags.distinct()

                // When no tag survives filtering, the default filter query is used instead.
                if (validTags.isEmpty()) {
                    LinkRepositoryImpl.buildQuery(self, effectiveFilter)
                } else {
                    // Each tag yields one "tags LIKE ?" clause, joined with AND, and params follow
                    // the same order, so for a, b the placeholders bind %"a"% and %"b"% and a link
                    // must match both tags.
                    val tagConditions = validTags.joinToString(" AND ", transform = TagFilterLambda)
                    val sql =
                        "SELECT * FROM links WHERE sync_status != 'PENDING_DELETE' AND $tagConditions ORDER BY is_pinned DESC, created_at DESC"
                    val params: Array<Any> = validTags.map { "%\"$it\"%" }.toTypedArray()
                    self.linkDao.getLinksRawPaged(SimpleSQLiteQuery(sql, params))
                }
            } else {
                LinkRepositoryImpl.buildQuery(self, effectiveFilter)
            }
        }
        // Adds the selected links to the collection and leaves selection mode.
        1 -> {
            val viewModel = firstArg as FeedViewModel
            val collection = secondArg as CollectionEntity
            val selectedIdsState = thirdArg as MutableState<Set<String>>
            val showAssociateDialogState = fourthArg as MutableState<Boolean>
            val isSelectionModeState = fifthArg as MutableState<Boolean>
            viewModel.addLinksToCollection(collection.id, selectedIdsState.value as Set<Int>)
            showAssociateDialogState.value = false
            isSelectionModeState.value = false
            selectedIdsState.value = emptySet<String>()
            Unit
        }
        else -> {
            val confirmClearCredentialsState = secondArg as State<Boolean>
            val showAddDialogState = thirdArg as MutableState<Boolean>
            val viewModel = firstArg as FeedViewModel
            val isSelectionModeState = fourthArg as MutableState<Boolean>
            val selectedIdsState = fifthArg as MutableState<Set<String>>
            // While the clear-credentials confirmation is showing, nothing is reset.
            if (!confirmClearCredentialsState.value) {
                showAddDialogState.value = false
                viewModel.clearVerificationResults()
                isSelectionModeState.value = false
                selectedIdsState.value = emptySet<String>()
            }
            Unit
        }
    }
}
