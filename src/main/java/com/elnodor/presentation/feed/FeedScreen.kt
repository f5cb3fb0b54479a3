/*
 * Assembles the feed screen from the view model's flows and a set of screen-local state holders.
 * FeedScreen collects every flow once at the top and keeps UI flags (selection, menus, dialogs,
 * details overlay, reminder target) in remembered state. It passes those holders to the drawer,
 * top bar, search row and content factories, which read and write them. A drawer wraps a Scaffold
 * whose content is overlaid by the details view. The reminder, collection, delete and verification
 * dialogs are composed after the drawer and appear when their flags turn true.
 */
package com.elnodor.presentation.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.domain.model.ViewStyle
import com.elnodor.presentation.deadlinks.DeadLinksContent4Composable
import com.elnodor.presentation.reminders.ReminderViewModel

/**
 * The feed: the paged links of the local copy in the chosen view style (grid, compact or list),
 * with the search field, the top bar (selection actions, view style and filter menus), the drawer
 * (navigation, content filters, collections, tags) and the add button.
 *
 * The callbacks are the navigation targets of the feed route; the ones taking a value receive a
 * link id ([onEditLink], [onOpenReader], [onOpenTodo]) or a URL ([onOpenBrowser]).
 * [onPlay] is the graph's play action: it receives the ShaarliLink of a media link whose play button is tapped.
 * A row's "Lire" opens the reader ([onOpenReader]), "Ouvrir" the in-app browser ([onOpenBrowser]) and
 * its alarm button the reminder dialog (QuickReminderDialog).
 * [initialTag] and [initialCollectionId] come from the route and are applied once as filters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedScreen(
    onAddLink: () -> Unit,
    onEditLink: (Any?) -> Any?,
    onTags: () -> Unit,
    onCollections: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    onDeadLinks: () -> Unit,
    onPinned: () -> Unit,
    onOpenReader: (Any?) -> Any?,
    onReminders: () -> Unit,
    onTodo: () -> Unit,
    onOpenTodo: (Any?) -> Any?,
    onOpenBrowser: (Any?) -> Any?,
    onPlay: (String) -> Unit,
    initialTag: String?,
    initialCollectionId: Long?,
    viewModel: FeedViewModel = hiltViewModel()
) {
    // Keyed on both route arguments, so the filters are applied again only when the route supplies
    // different values, not on every recomposition.
    LaunchedEffect(initialTag, initialCollectionId) {
        // The route's default tag is "", which means no tag filter.
        viewModel.setInitialTagFilter(initialTag?.takeIf { it.isNotBlank() })
        viewModel.setInitialCollectionFilter(initialCollectionId)
    }

    // pagingItems is shared by the top bar and the content, so both see the same loaded pages.
    val pagingItems = viewModel.pagedLinks.collectAsLazyPagingItems()
    val viewStyle = viewModel.viewStyle.collectAsState()
    val bookmarkFilter = viewModel.bookmarkFilter.collectAsState()
    val searchQuery = viewModel.searchQuery.collectAsState()
    val searchTags = viewModel.searchTags.collectAsState()
    val collectionId = viewModel.collectionId.collectAsState()
    val collections = viewModel.collections.collectAsState()
    val tags = viewModel.visibleTags.collectAsState()
    val isVerifying = viewModel.isVerifyingLinks.collectAsState()
    val verificationResults = viewModel.linkVerificationResults.collectAsState()

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // This scope is cancelled when FeedScreen leaves composition, so drawer animations launched
    // from it stop with the screen.
    val scope = rememberCoroutineScope()
    val haptics = LocalHapticFeedback.current
    val context = LocalContext.current

    // isSelectionMode chooses which floating button is shown; selectedIds holds the ids of the
    // selected links.
    val isSelectionMode = remember { mutableStateOf(false) }
    // The set is replaced as a whole, never mutated in place; writers must assign a new set so
    // Compose sees the change.
    val selectedIds = remember { mutableStateOf(setOf<Int>()) }
    // The link whose details overlay is shown, if any.
    val detailsLink = remember { mutableStateOf<ShaarliLink?>(null) }
    val showModeMenu = remember { mutableStateOf(false) }
    val showFilterMenu = remember { mutableStateOf(false) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val showVerification = remember { mutableStateOf(false) }
    val showCollections = remember { mutableStateOf(false) }
    val unusedText = remember { mutableStateOf("") }
    // derivedStateOf recomputes only when selectedIds changes; {3, 7} becomes {3=true, 7=true},
    // which is handed to the content as its selection map.
    val selectedMap = remember { derivedStateOf { selectedIds.value.associateWith { true } } }
    @Suppress("UNCHECKED_CAST")
    val onPlayLink: (ShaarliLink) -> Unit = { (onPlay as (Any?) -> Unit)(it) }
    val onRead: (ShaarliLink) -> Unit = { onOpenReader(it.id) }
    val onOpenLink: (ShaarliLink) -> Unit = { onOpenBrowser(it.url) }
    // The link of the open reminder dialog, which QuickReminderAction reads when a choice is made.
    val reminderViewModel: ReminderViewModel = hiltViewModel()
    // onRemind writes the id before raising showReminder, so the dialog always sees the id of the
    // tapped link.
    val reminderLinkId = remember { mutableIntStateOf(0) }
    val showReminder = remember { mutableStateOf(false) }
    val onRemind: (ShaarliLink) -> Unit = { reminderLinkId.intValue = it.id; showReminder.value = true }

    val onShare: (ShaarliLink) -> Unit = { shareLink(context, it) }
    // Links without a web page (notes, todos) open in the app.
    val onOpen: (ShaarliLink) -> Unit = { link ->
        if (link.isTodo()) onOpenTodo(link.id) else onOpenReader(link.id)
    }

    // This drawer gets the NAVIGATION section through DrawerMenuComposable and uses searchTags as
    // the tag selection, unlike DrawerSheetContent, which passes no main section.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier.width(320.dp),
                drawerContainerColor = MaterialTheme.colorScheme.background
            ) {
                // Scrolls so the title and the sections stay reachable on short screens.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    DrawerTitle()
                    FeedDrawerSections(
                        scope, drawerState, viewModel, collections, tags, searchTags,
                        DrawerMenuComposable(scope, onCollections, drawerState, onTodo, onPinned, viewModel,
                            onTags, onSettings, onHelp, onDeadLinks, onReminders)
                    )
                }
            }
        }
    ) {
        // The Box lets the details view, composed after the Scaffold, draw over all of it,
        // including the top bar and the floating button.
        Box(Modifier.fillMaxSize()) {
            Scaffold(
                topBar = FeedTopAppBarContent(
                    showFilterMenu, unusedText, scope, drawerState, showModeMenu, viewModel,
                    isSelectionMode, selectedIds, haptics, pagingItems, showVerification, viewStyle,
                    showDeleteConfirm, bookmarkFilter, searchTags, collectionId, isVerifying, searchQuery
                ),
                floatingActionButton = {
                    // In selection mode the button adds the selected links to a collection.
                    if (isSelectionMode.value) {
                        // Only raises the flag; the collection dialog itself is composed further
                        // down, outside the drawer.
                        FloatingActionButton(onClick = { showCollections.value = true }) {
                            AddToCollectionIcon(selectedIds)()
                        }
                    } else {
                        FloatingActionButton(onClick = onAddLink) { AddLinkIcon() }
                    }
                }
            ) { padding ->
                Column(Modifier.padding(padding).fillMaxSize()) {
                    // Placed above the content in a column that does not scroll, so the search
                    // field keeps its position.
                    FeedSearchRow(searchQuery, viewModel)()
                    // Two holders are created inline with remember here, a null state and a
                    // DialogState.None state, so they belong to this call site and nothing else in
                    // FeedScreen reads them.
                    FeedScreenContent(
                        PaddingValues(), rememberPullToRefreshState(), pagingItems, viewModel, searchQuery,
                        remember { mutableStateOf(null) }, viewStyle, onOpen,
                        { LinkLongPressAction(haptics, it, isSelectionMode, selectedIds)() }, detailsLink, isSelectionMode,
                        selectedMap, { onEditLink(it.id) }, context, remember { mutableStateOf<DialogState>(DialogState.None) }, haptics, onPlayLink,
                        onRead, onOpenLink, onRemind
                    )
                }
            }

            // Read once into a local, so the null check smart-casts and every lambda below refers
            // to the same link even after detailsLink is cleared.
            val shown = detailsLink.value
            if (shown != null) {
                // Edit and delete clear detailsLink first, so the overlay closes before navigation
                // or removal; share leaves it open.
                LinkDetailsView(
                    link = shown,
                    onDismiss = { detailsLink.value = null },
                    urlClickHandler = UrlClickHandler(shown, { onOpen(it as ShaarliLink) }, context, detailsLink, 0),
                    onEdit = { detailsLink.value = null; onEditLink(it.id) },
                    onShare = onShare,
                    onDelete = { detailsLink.value = null; viewModel.deleteLink(it.id) }
                )
            }
        }
    }

    // AlertDialog opens in its own window, so composing the dialogs after the drawer does not
    // change how they layer over it.
    if (showReminder.value) {
        QuickReminderDialog(reminderViewModel, reminderLinkId, context) { showReminder.value = false }
    }

    // confirmButton is empty, so the only button is Cancel, which just lowers the flag.
    if (showCollections.value) {
        AlertDialog(
            onDismissRequest = { showCollections.value = false },
            title = { DeadLinksContent4Composable() },
            text = { CollectionListContent(collections.value, viewModel, showCollections, selectedIds, isSelectionMode)() },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showCollections.value = false }) { FeedButtonLabelLambdas.CancelLabel(this) }
            }
        )
    }

    // Confirming calls deleteLink once per id, then clears the selection, leaves selection mode
    // and closes the dialog. With ids {3, 7} that is two calls, and the text reads "Supprimer 2
    // lien(s) ?".
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            title = { Text("Supprimer la sélection") },
            text = { Text("Supprimer ${selectedIds.value.size} lien(s) ?") },
            confirmButton = {
                TextButton(onClick = {
                    selectedIds.value.forEach { viewModel.deleteLink(it) }
                    selectedIds.value = emptySet()
                    isSelectionMode.value = false
                    showDeleteConfirm.value = false
                }) { FeedButtonLabelLambdas.DeleteLabel(this) }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm.value = false }) { FeedButtonLabelLambdas.CancelLabel(this) }
            }
        )
    }

    // Both ways of closing also clear the results, so the next check starts from an empty count.
    if (showVerification.value) {
        // While isVerifying is true, only the number of answers so far is shown. Afterwards, Ok
        // counts as reachable and both Broken and Error count as unreachable; for example, Ok,
        // Broken(404) and Error give "1 accessible(s), 2 inaccessible(s)".
        val results = verificationResults.value.values
        AlertDialog(
            onDismissRequest = { showVerification.value = false; viewModel.clearVerificationResults() },
            title = { Text("Vérification des liens") },
            text = {
                Text(
                    if (isVerifying.value) "Vérification en cours… (${results.size})"
                    else "${results.count { it is LinkVerificationResult.Ok }} accessible(s), " +
                        "${results.count { it !is LinkVerificationResult.Ok }} inaccessible(s)"
                )
            },
            confirmButton = {
                TextButton(onClick = { showVerification.value = false; viewModel.clearVerificationResults() }) {
                    FeedButtonLabelLambdas.CloseLabel(this)
                }
            }
        )
    }
}

/** Puts the link's URL on the clipboard. */
internal fun copyUrl(context: Context, link: ShaarliLink) {
    // The title becomes the clip's label, which the system may display; only the URL is the copied
    // text.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(link.title, link.url))
}
