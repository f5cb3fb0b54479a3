/*
 * Builds the filter drawer as a fixed column of thirteen navigation entries, each pairing an icon
 * and a French label with a DrawerTagFilterAction, imported under the alias FilterClickAction.
 * Every action gets the same coroutine scope, view model and drawer state and differs only in its
 * trailing integer. This composable holds no state of its own, so what a tap does is left entirely
 * to that action. Entries appear in the order written, which is not the order of their integers.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.StickyNote2
import kotlinx.coroutines.CoroutineScope
import com.elnodor.presentation.feed.DrawerTagFilterAction as FilterClickAction
import app.ui.ComposableClassBridge

/**
 * Despite its name, filterCallbacks is a CoroutineScope, passed unchanged into every entry's
 * action.
 */
class FilterDrawerContent(
    private val filterCallbacks: CoroutineScope,
    private val viewModel: FeedViewModel,
    private val drawerState: DrawerState
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The last FilterClickAction argument picks which content filter the entry applies
        Column(modifier = Modifier.padding(horizontal = 4.dp)) {
            // The integers run from 5 to 13 for the first nine entries and then from 1 to 4 for
            // the last four, so an entry's position and its integer differ. Keep each label with
            // its own integer when you reorder entries.
            DrawerNavigationItem(Icons.Default.AllInclusive, "Tous les contenus", FilterClickAction(filterCallbacks, viewModel, drawerState, 5))
            DrawerNavigationItem(Icons.Default.Bookmark, "Bookmarks uniquement", FilterClickAction(filterCallbacks, viewModel, drawerState, 6))
            DrawerNavigationItem(Icons.Default.StickyNote2, "Notes uniquement", FilterClickAction(filterCallbacks, viewModel, drawerState, 7))
            DrawerNavigationItem(Icons.Default.PlayCircle, "Vidéos", FilterClickAction(filterCallbacks, viewModel, drawerState, 8))
            DrawerNavigationItem(Icons.Default.Article, "Articles", FilterClickAction(filterCallbacks, viewModel, drawerState, 9))
            // This entry and the Git repositories entry both use the Code icon, so only their
            // labels and their integers, 10 and 3, tell them apart.
            DrawerNavigationItem(Icons.Default.Code, "Développement", FilterClickAction(filterCallbacks, viewModel, drawerState, 10))
            DrawerNavigationItem(Icons.Default.Headphones, "Podcasts", FilterClickAction(filterCallbacks, viewModel, drawerState, 11))
            DrawerNavigationItem(Icons.Default.MusicNote, "Musique", FilterClickAction(filterCallbacks, viewModel, drawerState, 12))
            DrawerNavigationItem(Icons.Default.Radio, "Radio", FilterClickAction(filterCallbacks, viewModel, drawerState, 13))
            DrawerNavigationItem(Icons.Default.Newspaper, "Actualités", FilterClickAction(filterCallbacks, viewModel, drawerState, 1))
            DrawerNavigationItem(Icons.Default.Share, "Réseaux sociaux", FilterClickAction(filterCallbacks, viewModel, drawerState, 2))
            DrawerNavigationItem(Icons.Default.Code, "Dépôts Git", FilterClickAction(filterCallbacks, viewModel, drawerState, 3))
            DrawerNavigationItem(Icons.Default.ShoppingCart, "Shopping", FilterClickAction(filterCallbacks, viewModel, drawerState, 4))
        }
    }
}
