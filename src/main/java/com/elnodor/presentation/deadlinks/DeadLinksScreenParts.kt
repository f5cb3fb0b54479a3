package com.elnodor.presentation.deadlinks

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.paging.compose.LazyPagingItems
import app.nav.NavActions
import app.nav.NavCallbacks
import com.elnodor.StateSetterAction
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.domain.model.ShaarliLink

/**
 * Top bar of the dead-links screen (ScreenLambda's pattern 0): the title or the selection count,
 * back or cancel, and the selection actions.
 */
@Composable
fun DeadLinksTopBar(
    selectionMode: Boolean,
    selection: Set<Int>,
    viewModel: DeadLinksViewModel,
    navCallbacks: NavCallbacks,
    showDialog: MutableState<Boolean>
) {
    val selectionModeState = rememberUpdatedState(selectionMode)
    val selectionState = rememberUpdatedState(selection)
    ScreenLambda(selectionModeState, selectionState, viewModel, navCallbacks, showDialog, 0)()
}

/**
 * Body of the dead-links screen: the swipeable list of broken links and, while [showDialog] is
 * set, the dialog that adds the selected links to a collection. The parameters keep the names the
 * screen passes them under: [isChecking] holds the check results by link id, [uiState] the
 * selected ids, [progress] the collections and [selection] the selection mode.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DeadLinksContent(
    showDialog: MutableState<Boolean>,
    links: LazyPagingItems<ShaarliLink>,
    viewModel: DeadLinksViewModel,
    isChecking: Map<Int, LinkCheckResult>,
    uiState: Set<Int>,
    progress: List<CollectionEntity>,
    actions: NavActions,
    selection: Boolean,
    context: Context,
    padding: PaddingValues,
    feedback: HapticFeedback
) {
    val results = rememberUpdatedState(isChecking)
    val selectedIds = rememberUpdatedState(uiState)
    val selectionMode = rememberUpdatedState(selection)
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        content = DeadLinkListLambda(
            links,
            results as State<Map<Int, SwipeAction>>,
            viewModel,
            actions,
            selectionMode,
            selectedIds,
            context,
            feedback
        )
    )
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = StateSetterAction(showDialog as MutableState<Any?>, 18),
            title = DeadLinksContent4Composable,
            // A tap adds every selected link to that collection and closes the dialog.
            text = { CollectionListContent(progress, viewModel, selectedIds, showDialog) },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = StateSetterAction(showDialog as MutableState<Any?>, 18), content = { DeadLinksContent5Composable() })
            }
        )
    }
}
