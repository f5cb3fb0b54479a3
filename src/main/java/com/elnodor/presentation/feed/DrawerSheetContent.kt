/*
 * Builds the feed drawer's scrollable body from the screen's callbacks and state holders.
 * DrawerSheetContent lays out a title and eight navigation entries, then hands off to
 * FeedDrawerSections. FeedDrawerSections renders up to four collapsible sections that share one
 * remembered openSection state, so opening one section closes the others. Each section's content
 * comes from a factory that receives the view model, the coroutine scope and the drawer state.
 * State holders are passed down unread and read inside the composables that use them.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.StickyNote2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.StateSetterAction
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.TagEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Body of FeedDrawerContent's drawer sheet: the entries for its callbacks, then the filter
 * sections. Each entry closes the drawer before running its callback.
 */
@Composable
fun DrawerSheetContent(
    showAddMenuState: MutableState<Boolean>,
    scope: CoroutineScope,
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
    collections: State<List<CollectionEntity>>,
    tags: State<List<TagEntity>>,
    selectedTag: State<String?>,
    isSelectingState: State<Boolean>
) {
    // The column scrolls because eight entries plus an expanded section can be taller than the
    // screen; without verticalScroll the lower sections would be cut off.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        DrawerTitle()
        // The scope is passed because DrawerState.close is a suspending call and a click handler
        // is not a coroutine; the last argument differs for each entry.
        DrawerNavigationItem(Icons.Default.Home, "Accueil", DrawerNavigationAction(scope, onHome, drawerState, 0))
        DrawerNavigationItem(Icons.Default.Add, "Ajouter un lien", DrawerNavigationAction(scope, onAddLink, drawerState, 1))
        DrawerNavigationItem(Icons.Default.StickyNote2, "Nouvelle note", DrawerNavigationAction(scope, onAddNote, drawerState, 2))
        DrawerNavigationItem(Icons.Default.Refresh, "Actualiser", DrawerNavigationAction(scope, onRefresh, drawerState, 3))
        DrawerNavigationItem(Icons.Default.FilterAltOff, "Effacer les filtres", DrawerNavigationAction(scope, onClearFilters, drawerState, 4))
        DrawerNavigationItem(Icons.Default.FileDownload, "Exporter", DrawerNavigationAction(scope, onExport, drawerState, 5))
        DrawerNavigationItem(Icons.Default.Settings, "Paramètres", DrawerNavigationAction(scope, onSettings, drawerState, 6))
        DrawerNavigationItem(Icons.Default.Logout, "Déconnexion", DrawerNavigationAction(scope, onLogout, drawerState, 7))
        // Passing null for main leaves out the NAVIGATION section, so the content filters start
        // open; selectedTag becomes the tag section's selection state.
        FeedDrawerSections(scope, drawerState, viewModel, collections, tags, selectedTag, null)
    }
}

/** The app name at the top of the drawer. */
@Composable
internal fun DrawerTitle() {
    // FeedScreen's own drawer sheet also calls this, so both drawers show the same heading.
    Text(
        text = "ElnoDor",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        style = MaterialTheme.typography.headlineSmall,
        color = MaterialTheme.colorScheme.primary
    )
}

/**
 * The drawer's collapsible sections, one open at a time: the optional [main] entries, the
 * content filters, the collections and the tags.
 */
@Composable
internal fun FeedDrawerSections(
    scope: CoroutineScope,
    drawerState: DrawerState,
    viewModel: FeedViewModel,
    collections: State<List<CollectionEntity>>,
    tags: State<List<TagEntity>>,
    selectedTag: State<String?>,
    main: (@Composable () -> Unit)?
) {
    // Holds the name of the open section ("" when all are closed); StateSetterAction 21 to 24
    // toggle "main", "content", "collections" and "tags".
    val openSection = remember { mutableStateOf<Any?>(if (main != null) "main" else "content") }
    // collectionId and searchQuery are collected here from the view model and handed only to the
    // collections content.
    val collectionId = viewModel.collectionId.collectAsState()
    val searchQuery = viewModel.searchQuery.collectAsState()
    // remember has no key, so the initial open section is fixed at first composition even if main
    // changes from null to a value later.
    if (main != null) {
        AccordionSection("NAVIGATION", openSection.value == "main", StateSetterAction(openSection, 21), content = main)
    }
    // A section is open only when openSection holds its name, and the state holds one name at a
    // time, so opening one section closes whichever was open.
    AccordionSection("CONTENU", openSection.value == "content", StateSetterAction(openSection, 22),
        content = FilterDrawerContent(scope, viewModel, drawerState))
    // The factory is called inside this lambda, so a new FeedCollectionsContent is built each time
    // the section content composes. CONTENU and TAGS are built once per composition of
    // FeedDrawerSections.
    AccordionSection("COLLECTIONS", openSection.value == "collections", StateSetterAction(openSection, 23),
        content = { FeedCollectionsContent(collections, collectionId, viewModel, scope, drawerState, searchQuery)() })
    AccordionSection("TAGS", openSection.value == "tags", StateSetterAction(openSection, 24),
        content = TagFlowRowContent(tags, selectedTag, viewModel, scope, drawerState))
}
