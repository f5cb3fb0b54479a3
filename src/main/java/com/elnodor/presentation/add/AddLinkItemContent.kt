/*
 * Draws one item of a lazy list or grid, picked by switchId: a tag filter chip for the add screen
 * (0) or the edit screen (2), a collection card (1), a pinned link row (3), or a theme preview
 * card (any other value). The four untyped fields mean different things in each case and are cast
 * on every call, so each switchId must be paired with matching argument types or a
 * ClassCastException is thrown. The index always picks the element out of select. Callbacks that
 * close over several objects are wrapped in remember, keyed on those objects.
 */
package com.elnodor.presentation.add

import app.config.nav.DispatchLambda2
import android.content.Context
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.n_2
import androidx.paging.compose.LazyPagingItems
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.collections.CollectionCard
import com.elnodor.presentation.collections.CollectionUiModel
import com.elnodor.presentation.collections.TagSelectionAction
import com.elnodor.presentation.dashboard.DashboardRowLambda
import com.elnodor.presentation.deadlinks.LinkOpenOrRestoreState
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.feed.ListViewItem as listViewItem
import com.elnodor.presentation.feed.NoOpLambda
import com.elnodor.presentation.feed.copyUrl
import com.elnodor.presentation.feed.shareLink
import com.elnodor.presentation.pinned.PinnedViewModel
import com.elnodor.presentation.pinned.StringIgnoringLambda
import com.elnodor.presentation.settings.ThemePreferenceSaver
import com.elnodor.presentation.settings.ThemePreviewCard as themePreviewCard
import java.io.Serializable
import app.nav.NavActions
import theme.AppTheme
import theme.ThemeMode
import app.ui.ComposableClassBridge

// Item content for lazy lists and grids; switchId picks which screen's item is drawn.
class AddLinkItemContent(
    @JvmField val select: Any?,
    @JvmField val preview: Any?,
    @JvmField val selectedTags: Any?,
    @JvmField val filterMode: Any?,
    @JvmField val switchId: Int,
) : @Composable (Any?, Int) -> Unit, ComposableClassBridge.Of2 {
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        when (switchId) {
            0 -> {
                // Here select holds the tag list and preview holds the chosen tag. The chip shows
                // as selected only when they are equal, e.g. preview "work" and tag "work".
                val tag = (select as List<*>)[index] as String
                FilterChip(
                    selected = (preview as String) == tag,
                    onClick = { AddScreenCallback(tag, selectedTags as AddLinkViewModel, filterMode as State<*>, 0)() },
                    label = { StringContentLambda(tag, 0)() },
                )
            }
            1 -> {
                val collectionViewModel = (select as List<*>)[index] as CollectionUiModel
                val dashboard = preview as DashboardRowLambda
                val toggleState = selectedTags as MutableState<Any?>
                val randomState = filterMode as MutableState<Any?>
                // Keyed on both the row lambda and the collection, this returns the same callback
                // object until either of them changes.
                val onClick = remember(dashboard, collectionViewModel) {
                    n_2(5, dashboard, collectionViewModel)
                }
                // The two TagSelectionAction instances differ only in their switchId and in the
                // state they write to: toggleState for the tag toggle and randomState for the
                // random-tag toggle.
                val onToggleTag = remember(toggleState, collectionViewModel) {
                    TagSelectionAction(
                        collectionViewModel = collectionViewModel,
                        viewModel = toggleState,
                        switchId = 0,
                    )
                }
                val onToggleRandomTag = remember(randomState, collectionViewModel) {
                    TagSelectionAction(
                        collectionViewModel = collectionViewModel,
                        viewModel = randomState,
                        switchId = 1,
                    )
                }
                CollectionCard(
                    collection = collectionViewModel,
                    onClick = onClick,
                    onToggleTag = onToggleTag,
                    onToggleRandomTag = onToggleRandomTag,
                )
            }
            2 -> {
                val tag = (select as List<*>)[index] as String
                FilterChip(
                    selected = (preview as String) == tag,
                    onClick = { AddScreenCallback(tag, selectedTags as EditLinkViewModel, filterMode as State<*>, 5)() },
                    label = { StringContentLambda(tag, 2)() },
                )
            }
            3 -> {
                // LazyPagingItems.get returns null for a placeholder that has not loaded yet, and
                // nothing is drawn for that slot.
                val link = (select as LazyPagingItems<ShaarliLink>)[index]
                if (link != null) {
                    // In the pinned list a long press shares the link and delete takes it off the
                    // pinned list.
                    listViewItem(
                        link = link,
                        onTagClick = StringIgnoringLambda,
                        onLinkClick = { LinkOpenOrRestoreState(selectedTags as Context, 1)(it.url) },
                        onLongClick = n_2(18, link, selectedTags as Context),
                        onClick = NoOpLambda.EMPTY_ACTION,
                        onEdit = { (preview as NavActions)(link.id) },
                        onDelete = n_2(19, filterMode as PinnedViewModel, link),
                        onTogglePin = { DispatchLambda2(filterMode as PinnedViewModel, 4)(it.id) },
                        onShare = { shareLink(selectedTags as Context, it) },
                        onCopyUrl = { copyUrl(selectedTags as Context, it) },
                        isPinned = true,
                    )
                }
            }
            else -> {
                val theme = (select as List<*>)[index] as AppTheme
                val saver = filterMode as ThemePreferenceSaver
                val isSelected = theme == (preview as AppTheme)
                // Every ThemeMode other than LIGHT previews the card in dark colors.
                val isDarkMode = selectedTags as ThemeMode != ThemeMode.LIGHT
                // The select callback stays the same object until the saver or the theme changes.
                val onSelect = remember(saver, theme) { n_2(27, saver, theme) }
                themePreviewCard(
                    theme = theme,
                    selected = isSelected,
                    isDarkTheme = isDarkMode,
                    onClick = onSelect,
                )
            }
        }
    }
}
