/*
 * Builds the dead-links screen. DeadLinksScreen collects the view model's paged links, selection,
 * selection mode, test results and collections as Compose state, and passes them to a top bar and
 * a content area inside a transparent Scaffold over a gradient. DeadLinkItem draws one link as a
 * tinted card and delegates its body to DeadLinkItemContent.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.config.nav.DispatchLambda2
import app.nav.NavActions
import app.nav.NavCallbacks
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.auth.ActionDispatcher

/**
 * By default the view model is the Hilt-provided instance for the current owner, so callers
 * usually pass only the navigation callbacks and actions.
 */
@Composable
fun DeadLinksScreen(
    navCallbacks: NavCallbacks,
    navActions: NavActions,
    model: DeadLinksViewModel = hiltViewModel()
) {
    // LazyPagingItems loads pages on demand as the content reads them.
    val state = model.pagedDeadLinks.collectAsLazyPagingItems()
    // Each collectAsState recomposes the screen whenever the matching flow emits.
    val selection by model.selectedLinkIds.collectAsState()
    val selectionMode by model.isSelectionMode.collectAsState()
    val progress by model.linkTestResults.collectAsState()
    val preferences by model.collections.collectAsState()
    // The top bar and the content share this one flag, so either can open or close the dialog.
    // Plain remember keeps it across recompositions but not across configuration changes.
    val showDialog = remember { mutableStateOf(false) }
    
    val context = LocalContext.current
    val feedback = LocalHapticFeedback.current
    val snackbar = remember { SnackbarHostState() }
    
    // Background gradient
    val backgroundBrush = Brush.verticalGradient(
        colors = listOf(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surface
        )
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = backgroundBrush)
    ) {
        // The transparent container lets the Box gradient show through, and the Scaffold padding
        // keeps the content clear of the top bar. The content receives linkTestResults as
        // isChecking, the selection set as uiState and the collections as progress.
        Scaffold(
            topBar = {
                DeadLinksTopBar(
                    selectionMode = selectionMode,
                    selection = selection,
                    viewModel = model,
                    navCallbacks = navCallbacks,
                    showDialog = showDialog
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbar) },
            containerColor = Color.Transparent
        ) { padding ->
            DeadLinksContent(
                showDialog = showDialog,
                links = state,
                viewModel = model,
                isChecking = progress,
                uiState = selection,
                progress = preferences,
                actions = navActions,
                selection = selectionMode,
                context = context,
                padding = padding,
                feedback = feedback
            )
        }
    }
}

@Composable
fun DeadLinkItem(
    link: ShaarliLink,
    isSelected: Boolean,
    isChecking: Boolean,
    status: LinkCheckResult?,
    authState: ActionDispatcher,
    longPress: LongPressToggleAction,
    open: LinkOpenOrRestoreState,
    callbacks: NavActions,
    actions: DeadLinkActions,
    retry: DispatchLambda2
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isChecking) {
                // While checking, the card uses primary at 10% opacity; otherwise it uses
                // surfaceVariant.
                MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
        )
    ) {
        // The arguments are forwarded under different names, with isSelected passed as isOwnLink.
        // The returned value is then invoked with the Card's column scope.
        DeadLinkItemContent(
            link = link,
            linkStatus = longPress,
            onEdit = actions,
            selectionState = retry,
            status = status,
            authState = authState,
            callbacks = open,
            navigator = callbacks,
            isChecking = isChecking,
            isOwnLink = isSelected
        )(this)
    }
}
