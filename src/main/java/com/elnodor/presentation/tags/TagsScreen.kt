/*
 * Builds the tags screen from TagsViewModel. A search field is bound to searchQuery, and below it
 * uiState picks a loading spinner, an error text or a grid of tags. Every edit in the field goes
 * through onSearchQueryChanged. The grid takes its list from getFilteredTags rather than from the
 * state object. navCallbacks handles the back button, and navActions receives the name of the
 * tapped tag.
 */
package com.elnodor.presentation.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavActions
import app.nav.NavCallbacks
import com.elnodor.domain.model.ShaarliTag

/**
 * The tags screen: a search field over the server's tags and a grid of the matching ones. A tap
 * hands the tag's name to navActions (the feed filtered by that tag).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun tagsScreen(
    navCallbacks: NavCallbacks,
    navActions: NavActions,
    viewModel: TagsViewModel = hiltViewModel()
) {
    // Both are read here so the screen recomposes when the state or the query changes;
    // getFilteredTags reads their current values.
    val uiState by viewModel.uiState.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TagsTitleComposable() },
                navigationIcon = { IconButton(onClick = navCallbacks) { BackIconComposable() } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // value comes from the collected query, so typed text appears only after the view
            // model has updated searchQuery.
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.onSearchQueryChanged(it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = { Text("Rechercher un tag") },
                leadingIcon = { SearchIconComposable() },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear button exists only while the query is non-empty. It resets the
                        // query to the empty string through the same callback as typing.
                        IconButton(onClick = { viewModel.onSearchQueryChanged("") }) { ClearIconComposable() }
                    }
                },
                singleLine = true
            )
            // Copying uiState into state lets the branches smart-cast it. Idle, Success and any
            // other state fall through to the grid.
            when (val state = uiState) {
                is TagsUiState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is TagsUiState.Error -> Text(
                    text = state.message,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(16.dp)
                )
                else -> tagsGridView(viewModel.getFilteredTags()) { tag -> navActions(tag.name) }
            }
        }
    }
}

/** The tags in a grid of cells at least 150 dp wide. */
@Composable
fun tagsGridView(tags: List<ShaarliTag>, onTagClick: (ShaarliTag) -> Unit) {
    // GridCells.Adaptive fits as many columns as the width allows, each at least 150 dp wide. For
    // example, a 360 dp width minus 32 dp of content padding leaves 328 dp, which gives two
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each cell gets its own click lambda, which calls onTagClick with that cell's tag.
        items(tags) { tag -> tagGridItem(tag) { onTagClick(tag) } }
    }
}

/** One tag of the grid: its name and link count on a clickable card. */
@Composable
fun tagGridItem(tag: ShaarliTag, onClick: () -> Unit) {
    // The whole card is the click target, and it fills the cell's width.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        TagGridItemContent(tag)
    }
}
