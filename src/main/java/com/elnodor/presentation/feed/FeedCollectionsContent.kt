/*
 * Draws the drawer's collection list: up to five regular collections, then, when any exist, a
 * spacer and up to three smart collections. A regular item counts as selected when its id matches
 * the selected id. A smart item counts as selected when its trimmed query matches the trimmed
 * search query. Each click updates the view model's filter or query, then closes the drawer from
 * the given coroutine scope.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.elnodor.data.local.entity.CollectionEntity

class FeedCollectionsContent(
    private val collections: State<List<CollectionEntity>>,
    private val selectedCollectionId: State<Long?>,
    private val viewModel: FeedViewModel,
    private val navigator: CoroutineScope,
    private val drawerState: DrawerState,
    private val searchQuery: State<String?>
) {
    @Composable
    operator fun invoke() {
        Column {
            // Regular collections, at most five
            val mCollections = remember(collections.value) {
                // This is recomputed only when the collections list changes, so the filtering
                // isn't redone on every recomposition. The first five regular collections in list
                // order are kept.
                collections.value.filter { !it.isSmart }.take(5)
            }


            mCollections.forEach { tag ->
                val selectedId = selectedCollectionId.value
                // A null selected id means no regular item is highlighted.
                val isSelected =
                    selectedId != null && selectedId == tag.id

                DrawerCollectionItem(
                    tag.icon,
                    tag.name,
                    isSelected = isSelected,
                    onClick = {
                        viewModel.setCollectionFilter(tag.id)

                        navigator.launch {
                            // close is a suspending call, so it runs in a launched coroutine after
                            // the filter has been set synchronously.
                            drawerState.close()
                        }
                    }
                )
            }

            // Smart collections, at most three
            val mSmartCollections = remember(collections.value) {
                collections.value.filter { it.isSmart }.take(3)
            }

            if (mSmartCollections.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                mSmartCollections.forEach { tag ->
                    val q = tag.query?.trim()
                    // A smart collection with a null query is never selected. Trimming both sides
                    // lets a stored "news " match a search of " news".
                    val isSelected = q != null && searchQuery.value?.trim() == q
                    DrawerSmartCollectionItem(
                        name = tag.name,
                        isSelected = isSelected,
                        onClick = {
                            viewModel.onSearchQueryChanged(q ?: "")
                            navigator.launch { drawerState.close() }
                        }
                    )
                }
            }
        }
    }

}
