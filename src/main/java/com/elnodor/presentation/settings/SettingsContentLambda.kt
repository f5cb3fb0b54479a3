/*
 * Builds the scrolling body of the settings screen from the padding it is given. The body is a
 * full-size LazyColumn whose items come from FeedListContent, which receives the view model, the
 * state holders and every action handler held here. The class only carries these references until
 * invoke runs.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.feed.FeedItemsContent as FeedListContent
import app.nav.NavCallbacks
import theme.ThemePreferences
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class SettingsContentLambda(
    val viewModel: SettingsViewModel,
    val listState: NavCallbacks,
    val hiddenTagsState: State<*>,
    val draftState: State<*>,
    val exportService: ThemePreferences,
    val tagEditor: NavCallbacks,
    val onOpenHiddenTags: ImportBookmarksHandler,
    val onImport: ImportBookmarksHandler,
    val onExportCsv: ImportBookmarksHandler,
    val onExportJson: ImportBookmarksHandler,
    val onLogout: ImportBookmarksHandler,
) : Lambda<Unit>(3), @Composable (PaddingValues) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(padding: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = FeedListContent(viewModel, listState, hiddenTagsState, draftState, exportService, tagEditor, onOpenHiddenTags, onImport, onExportCsv, onExportJson, onLogout))
    }
}
