/*
 * Renders one feed entry from a paging list as a composable that takes (scope, index), in one of
 * three layouts chosen by mode. Each call looks up the link at the index and reads the selection
 * flag. It checks the link's id against the selected and pinned id sets, then builds new action
 * objects around the link and the shared states. These go to GridViewItem, CompactViewItem or
 * ListViewItem. The MutableState fields are shared with those actions, so changes made through
 * them reach whoever owns the states.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.paging.compose.LazyPagingItems
import com.elnodor.domain.model.ShaarliLink
import app.tasks.ViewModelFunctionReference
import app.ui.ComposableClassBridge

// Contenu d'un élément du flux ; [mode] choisit la présentation de l'élément.
class FeedItemContentLambda(
  private val items: LazyPagingItems<ShaarliLink>,
  private val viewModel: FeedViewModel,
  private val onLinkLongPress: (ShaarliLink) -> Unit,
  private val onLinkMenu: (ShaarliLink) -> Unit,
  private val isExpanded: MutableState<Boolean>,
  private val selectedIds: MutableState<Set<Int>>,
  private val pinnedIds: State<List<Int>>,
  private val onLinkClick: (ShaarliLink) -> Unit,
  private val context: android.content.Context,
  private val menuState: MutableState<ShaarliLink?>,
  private val haptics: HapticFeedback,
  private val mode: Int,
) : @Composable (Any?, Any?) -> Unit, ComposableClassBridge.Of2 {

  /**
   * Takes viewModel last and always builds the compact layout by passing mode 1 to the primary
   * constructor.
   */
  constructor(
    items: LazyPagingItems<ShaarliLink>,
    onLinkLongPress: (ShaarliLink) -> Unit,
    onLinkMenu: (ShaarliLink) -> Unit,
    isExpanded: MutableState<Boolean>,
    selectedIds: MutableState<Set<Int>>,
    pinnedIds: State<List<Int>>,
    onLinkClick: (ShaarliLink) -> Unit,
    context: android.content.Context,
    menuState: MutableState<ShaarliLink?>,
    haptics: HapticFeedback,
    viewModel: FeedViewModel,
  ) : this(items, viewModel, onLinkLongPress, onLinkMenu, isExpanded, selectedIds, pinnedIds, onLinkClick, context, menuState, haptics, 1)

  /**
   * Draws the item at index; scope is not read. index must be an Int, or the cast throws
   * ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun invoke(scope: Any?, index: Any?) {

    // Mode 0 draws the grid item, 1 the compact item, and any other value the list item.
    when(mode){

      0 -> {
        // LazyPagingItems returns null for a placeholder that is not loaded yet; the call then
        // returns without drawing anything.
        val link = items[index as Int] ?: return
        val onTagClicked = ViewModelFunctionReference(1, viewModel, FeedViewModel::class.java, "onTagClicked", "onTagClicked(Ljava/lang/String;)V", 0, 3)
        // The local shadows the field: the value that was read drives isSelectionMode, while
        // this.isExpanded, the state itself, is handed to the actions below.
        val isExpanded = readFlag(this.isExpanded)
        // Both checks go by link id; an empty set or list marks the link as neither selected nor
        // pinned.
        val isSelected = link.id in selectedIds.value
        val isPinned = link.id in pinnedIds.value
        // Generics are erased, so these casts to function types are unchecked and succeed at
        // runtime whatever parameter type the lambda declared.
        val onClick = UrlClickHandler(link, onLinkClick as (Any?) -> Any?, context, menuState, 0)
        val onLongClick = SelectionToggleAction(link, this.isExpanded, selectedIds, onLinkClick as (Any?) -> Unit, context, menuState, 0)
        val onTap = LinkLongPressAction(haptics, link, this.isExpanded, selectedIds)
        val onDelete = SetSelectedLinkAction(link, menuState, 0)
        val onEdit = DeleteLinkAction(viewModel, link, 0)
        val onShare = FeedActionHandler(viewModel, 1)
        // Parameters receive helpers under other names: the SetSelectedLinkAction goes to onEdit,
        // the DeleteLinkAction to onDelete, onLinkLongPress to onShare, onLinkMenu to onCopyUrl
        // and the onTagClicked reference to thumbnailLoader; onTogglePin passes the link's id to
        // the FeedActionHandler.
        GridViewItem(
          link =  link,
          thumbnailLoader = onTagClicked,
          urlClickHandler =  onClick,
          onClick =  onLongClick,
          onLongClick =  onTap,
          isSelectionMode =  isExpanded,
          isSelected =  isSelected,
          onEdit =  onDelete,
          onShare =  onLinkLongPress,
          onDelete =  onEdit,
          onCopyUrl =  onLinkMenu,
          isPinned =  isPinned,
          onTogglePin =  { onShare(it.id) },
        )
      }
        // Unlike modes 0 and 2, the compact item gets no tag click handler.
        1 -> {
          val link = items[index as Int] ?: return
          val isExpanded = readFlag(this.isExpanded)
          val isSelected = link.id in selectedIds.value
          val isPinned = link.id in pinnedIds.value
          val onClick = UrlClickHandler(link, onLinkClick as (Any?) -> Any?, context, menuState, 1)
          val onLongPress = SelectionToggleAction(link, this.isExpanded, selectedIds, onLinkClick as (Any?) -> Unit, context, menuState, 1)
          // This branch uses LinkLongPressAction2 where the grid uses LinkLongPressAction, and
          // builds its FeedActionHandler with 2 instead of 1.
          val onTap = LinkLongPressAction2(haptics, link, this.isExpanded, selectedIds)
          val onDelete = SetSelectedLinkAction(link, menuState, 1)
          val onEdit = DeleteLinkAction(viewModel, link, 1)
          val onShare = FeedActionHandler(viewModel, 2)
          CompactViewItem(
            link =  link,
            urlClickHandler =  onClick,
            onClick =  onLongPress,
            onLongClick =  onTap,
            isSelectionMode =  isExpanded,
            isSelected =  isSelected,
            onEdit =  onDelete,
            onShare =  onLinkLongPress,
            onDelete =  onEdit,
            onCopyUrl =  onLinkMenu,
            isPinned =  isPinned,
            onTogglePin =  { onShare(it.id) },
          )
        }
          else -> {
            val link = items[index as Int] ?: return
            val isExpanded = readFlag(this.isExpanded)
            val isSelected = link.id in selectedIds.value
            // Built with the onTagClicked name and its String-taking descriptor; unlike the grid,
            // this branch wraps it in a lambda for onTagClick.
            val onTagClicked = ViewModelFunctionReference(1, viewModel, FeedViewModel::class.java, "onTagClicked", "onTagClicked(Ljava/lang/String;)V", 0, 4)
            val isPinned = link.id in pinnedIds.value
            val onClick = UrlClickHandler(link, onLinkClick as (Any?) -> Any?, context, menuState, 2)
            val onLongClick = SelectionToggleAction(link, this.isExpanded, selectedIds, onLinkClick as (Any?) -> Unit, context, menuState, 2)
            val onTap = LinkLongPressAction3(haptics, link, this.isExpanded, selectedIds)
            val onDelete = SetSelectedLinkAction(link, menuState, 2)
            val onEdit = DeleteLinkAction(viewModel, link, 2)
            val onShare = FeedActionHandler(viewModel, 3)
            // onLinkClick forwards to the UrlClickHandler built for this link; the other
            // parameters are wired as in the grid item.
            ListViewItem(
              link =  link,
              onTagClick =  { onTagClicked(it) },
              onLinkClick =  { onClick(it) },
              onClick =  onLongClick,
              onLongClick =  onTap,
              isSelectionMode =  isExpanded,
              isSelected =  isSelected,
              onEdit =  onDelete,
              onShare =  onLinkLongPress,
              onDelete =  onEdit,
              onCopyUrl =  onLinkMenu,
              isPinned =  isPinned,
              onTogglePin =  { onShare(it.id) },
            )
          }
        }
  }
}
