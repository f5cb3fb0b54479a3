/*
 * Builds the feed's modal navigation drawer: a fixed 320 dp sheet in the background colors whose
 * whole body is delegated to DrawerSheetContent. Callbacks, drawer and coroutine state, the view
 * model and the observed list and selection states pass straight through, so this layer holds no
 * state of its own.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.TagEntity

@Composable
fun FeedDrawerContent(
    showAddMenuState: MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    onHome: () -> Unit,
    drawerState: DrawerState,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    viewModel: FeedViewModel,
    onSettings: () -> Unit,
    onAddLink: () -> Unit,
    onAddNote: () -> Unit,
    onExport: () -> Unit,
    onClearFilters: () -> Unit,
    bookmarks: State<List<CollectionEntity>>,
    notes: State<List<TagEntity>>,
    selectedTag: State<String?>,
    isSelectingState: State<Boolean>
) {
    // Container and content colors are set together so text and icons inside inherit onBackground
    // against the background fill.
    ModalDrawerSheet(
        modifier = Modifier.width(320.dp),
        drawerContainerColor = MaterialTheme.colorScheme.background,
        drawerContentColor = MaterialTheme.colorScheme.onBackground
    ) {
        // Arguments are positional, so their order must match DrawerSheetContent's parameter list
        // exactly; swapping two of the many () -> Unit callbacks would still compile but wire the
        // wrong handlers.
        DrawerSheetContent(
            showAddMenuState,
            scope,
            onHome,
            drawerState,
            onRefresh,
            onLogout,
            viewModel,
            onSettings,
            onAddLink,
            onAddNote,
            onExport,
            onClearFilters,
            bookmarks,
            notes,
            selectedTag,
            isSelectingState
        )
    }
}
