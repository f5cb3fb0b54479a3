/*
 * Builds the drawer's column of nine menu entries. Each entry pairs an icon and a fixed French
 * label with a callback object made from the constructor's values. Eight entries pass their
 * action, the coroutine scope, the drawer state and an index from 0 to 7 to
 * DrawerNavigationAction. The Notes entry uses DrawerTagFilterAction with index 0 instead, which
 * closes the drawer and sets the view model's tag filter. The callback objects are built again on
 * each composition from the same captured fields.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.StickyNote2
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import com.elnodor.presentation.feed.DrawerNavigationItem as DrawerMenuItem
import app.ui.ComposableClassBridge

/**
 * Fields are read only when invoke composes the menu. The eight action lambdas and the view model
 * are never called here; they are only handed to the per-entry action objects.
 */
class DrawerMenuComposable(
    val scope: CoroutineScope,
    val collectionsAction: () -> Unit,
    val drawerState: DrawerState,
    val tasksAction: () -> Unit,
    val pinnedAction: () -> Unit,
    val viewModel: FeedViewModel,
    val tagsAction: () -> Unit,
    val settingsAction: () -> Unit,
    val helpAction: () -> Unit,
    val brokenLinksAction: () -> Unit,
    val remindersAction: () -> Unit
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
            // Entries stack from the top and align to the start edge, with 4 dp of padding on the
            // left and right only.
            Column(
                Modifier.padding(horizontal = 4.dp),
                Arrangement.Top,
                Alignment.Start
            ) {
                    // DrawerMenuItem is an import alias of DrawerNavigationItem, and entries
                    // appear in the order of these calls.
                    DrawerMenuItem(
                        Icons.Default.Folder,
                        "Collections",
                        DrawerNavigationAction(scope, collectionsAction, drawerState, 0)
                    )
                    DrawerMenuItem(
                        Icons.Default.CheckCircle,
                        "Mes Tâches",
                        DrawerNavigationAction(scope, tasksAction, drawerState, 1)
                    )
                    DrawerMenuItem(
                        Icons.Default.PushPin,
                        "Épinglés",
                        DrawerNavigationAction(scope, pinnedAction, drawerState, 2)
                    )
                    // Index 0 here belongs to DrawerTagFilterAction, whose numbering is separate
                    // from the navigation indices, so this entry sets the "note" tag filter
                    // instead of navigating.
                    DrawerMenuItem(
                        Icons.Default.StickyNote2,
                        "Notes",
                        DrawerTagFilterAction(scope, viewModel, drawerState, 0)
                    )
                    // Navigation indices resume at 3 because the Notes entry above takes none of
                    // them.
                    DrawerMenuItem(
                        Icons.Default.Label,
                        "Tags",
                        DrawerNavigationAction(scope, tagsAction, drawerState, 3)
                    )
                    DrawerMenuItem(
                        Icons.Default.Settings,
                        "Paramètres",
                        DrawerNavigationAction(scope, settingsAction, drawerState, 4)
                    )
                    DrawerMenuItem(
                        Icons.Default.Help,
                        "Aide",
                        DrawerNavigationAction(scope, helpAction, drawerState, 5)
                    )
                    DrawerMenuItem(
                        Icons.Default.BrokenImage,
                        "Liens inaccessibles",
                        DrawerNavigationAction(scope, brokenLinksAction, drawerState, 6)
                    )
                    DrawerMenuItem(
                        Icons.Default.Alarm,
                        "Rappels de lecture",
                        DrawerNavigationAction(scope, remindersAction, drawerState, 7)
                    )
            }
    }
}
