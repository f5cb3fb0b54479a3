package com.elnodor.presentation.feed

import androidx.paging.compose.LazyPagingItems
import com.elnodor.domain.model.ShaarliLink

/**
 * The feed's paged links as the screen collects them (viewModel.pagedLinks collected with
 * collectAsLazyPagingItems); the top bar refreshes through it.
 */
typealias DeadLinksUiState = LazyPagingItems<ShaarliLink>
