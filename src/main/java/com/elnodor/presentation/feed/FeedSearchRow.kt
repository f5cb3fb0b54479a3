/*
 * Lays out the feed search field in a row, with a clear button in front of it only while the query
 * is non-empty.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.premium.SearchField
import app.ui.ComposableClassBridge

internal class FeedSearchRow(
    private val searchQuery: State<String>,
    private val viewModel: FeedViewModel
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row {
            // Reading searchQuery.value here subscribes the row to query changes, so the clear
            // button appears or hides on recomposition.
            if (searchQuery.value.isNotEmpty()) {
                IconButton(
                    onClick = { viewModel.onSearchQueryChanged("") },
                    content = { CloseIconComposable()() }
                )
            }
            // Index 0 makes the handler send each typed value to onSearchQueryChanged.
            SearchField(FeedActionHandler(viewModel, 0), value = searchQuery.value)
        }
    }
}
