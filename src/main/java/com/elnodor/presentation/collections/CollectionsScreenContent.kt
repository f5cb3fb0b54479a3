package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.StateSetterAction
import com.elnodor.presentation.dashboard.DashboardRowLambda
import app.ui.ComposableClassBridge

/** Scaffold content of the collections screen: a spinner while loading, an empty view, or the collection grid. */
class CollectionsScreenContent(
    val createDialogVisible: MutableState<Boolean>,
    val collections: State<List<CollectionUiModel>>,
    val navigator: DashboardRowLambda,
    val selectedCollection: MutableState<CollectionUiModel?>,
    val editState: MutableState<CollectionUiModel?>,
    val isLoading: State<Boolean>
) : (@Composable (PaddingValues) -> Unit), ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Loading takes priority: the spinner shows even when a collection list is already
            // present. Otherwise an empty list and a filled list give two separate views.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.primary
                )
            } else {
                val collections = this@CollectionsScreenContent.collections
                if (collections.value.isEmpty()) {
                    // The click action is rebuilt only when the dialog-state object changes.
                    val onCreateClick = remember(createDialogVisible) {
                        StateSetterAction(createDialogVisible as MutableState<Any?>, 11)
                    }
                    CollectionsComposables.EmptyCollectionsView(onCreateClick = onCreateClick)
                } else {
                    // The grid fits as many columns of at least 160 dp as it can. For example, 400
                    // dp of width with 16 dp spacing gives 2 columns, because 3 × 160 + 2 × 16 =
                    // 512 is too wide.
                    // The grid content builder is remembered against these four captures, and a
                    // change to any of them rebuilds it.
                    val content = remember(collections, navigator, selectedCollection, editState) {
                        androidx.navigation.s_2(collections, navigator, selectedCollection, editState, 2)
                    } as (LazyGridScope) -> Unit
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(160.dp),
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        content = content
                    )
                }
            }
        }
    }
}
