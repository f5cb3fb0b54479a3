/*
 * Shows the pinned-links screen by collecting the view model's paged pinned links as lazy paging
 * items and passing them to the content composable. The content also receives the navigation
 * actions, the context, the model and the scaffold padding. A full-screen gradient from the
 * theme's background to surface colour sits behind a Scaffold whose top bar gets the navigation
 * callbacks.
 */
package com.elnodor.presentation.pinned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

@Composable
fun PinnedScreen(
    navCallbacks: app.nav.NavCallbacks,
    navActions: app.nav.NavActions,
    model: PinnedViewModel = hiltViewModel()
) {
    val pinnedLinks = model.pagedPinnedLinks.collectAsLazyPagingItems()
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, so any snackbar shown through it
    // is not lost when the screen redraws.
    val state = remember { SnackbarHostState() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.surface
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The transparent container lets the Box gradient show through, and it is the Scaffold's
        // content padding, which the content can use to stay clear of the top bar.
        Scaffold(topBar = { PinnedAppBarLambda(navCallbacks) },
            snackbarHost = { SnackbarHost(state) },
            containerColor = Color.Transparent,
            content = { PinnedContentLambda(pinnedLinks, navActions, context, model, it) })
    }
}
