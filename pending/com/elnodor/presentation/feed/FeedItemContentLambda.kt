package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.paging.compose.LazyPagingItems
import com.elnodor.domain.model.ShaarliLink

// Contenu d'un élément du flux ; [mode] choisit la présentation de l'élément.
class FeedItemContentLambda(
  private val items: LazyPagingItems<ShaarliLink>,
  private val viewModel: FeedViewModel,
  private val onLinkLongPress: (ShaarliLink) -> Unit,
  private val onLinkMenu: (ShaarliLink) -> Unit,
  private val isExpanded: MutableState<Boolean>,
  private val selectedIds: MutableState<Set<String>>,
  private val pinnedIds: State<List<String>>,
  private val onLinkClick: (ShaarliLink) -> Unit,
  private val context: android.content.Context,
  private val menuState: MutableState<Boolean>,
  private val haptics: HapticFeedback,
  private val mode: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

  /**
   * Secondary constructor taking the view model last; it always sets mode to 1, the grid layout.
   */
  constructor(
    items: LazyPagingItems<ShaarliLink>,
    onLinkLongPress: (ShaarliLink) -> Unit,
    onLinkMenu: (ShaarliLink) -> Unit,
    isExpanded: MutableState<Boolean>,
    selectedIds: MutableState<Set<String>>,
    pinnedIds: State<List<String>>,
    onLinkClick: (ShaarliLink) -> Unit,
    context: android.content.Context,
    menuState: MutableState<Boolean>,
    haptics: HapticFeedback,
    viewModel: FeedViewModel,
  ) : this(items, viewModel, onLinkLongPress, onLinkMenu, isExpanded, selectedIds, pinnedIds, onLinkClick, context, menuState, haptics, 1)

  /**
   * Draws the item at index; scope, composer and changed are not read. index must be an Int, or
   * the cast throws ClassCastException.
   */
  override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {

    // Mode 0 draws the compact item, 1 the grid item, and any other value the list item.
    when(mode){

      0 -> {
        // A null entry is a page placeholder not loaded yet, so nothing is drawn for it. Reading
        // through LazyPagingItems also records the access, which can trigger loading of nearby
        // pages.
        val link = items[index as Int] ?: return Unit
        val onTagClicked = ViewModelFunctionReference(1, viewModel, FeedViewModel::class.java, "onTagClicked", "onTagClicked(Ljava/lang/String;)V", 0, 3)
        // The flag is read once here for display, while the MutableState itself goes to the
        // handlers so they can change it.
        val isExpanded = readFlag(this.isExpanded)
        // Selection and pinning are matched on link.id; an empty set or list marks nothing.
        val isSelected = link.id in selectedIds.value
        val isPinned = link.id in pinnedIds.value
        val onClick = UrlClickHandler(link, onLinkClick, context, menuState, 0)
        val onLongClick = LinkLongPressAction(link, this.isExpanded, selectedIds, onLinkClick, context, menuState, 0)
        val onTap = SetSelectedLinkAction(haptics, link, this.isExpanded, selectedIds)
        val onDelete = DeleteLinkAction(link, menuState, 0)
        val onEdit = LinkLongPressAction2(viewModel, link, 0)
        val onShare = FeedActionHandler(viewModel, 1)
        compactViewItem(
          link =  link,
          onTagClick = onTagClicked,
          onClick =  onClick,
          onLongClick =  onLongClick,
          onTap =  onTap,
          isExpanded =  isExpanded,
          isSelected =  isSelected,
          onDelete =  onDelete,
          onLinkMenu =  onLinkLongPress,
          onEdit =  onEdit,
          onShare =  onShare,
          isPinned =  isPinned,
          onPin =  onLinkMenu,
        )
      }
        // Unlike modes 0 and 2, the grid item gets no tag click handler.
        1 -> {
          val link = items[index as Int] ?: return Unit
          val isExpanded = readFlag(this.isExpanded)
          val isSelected = link.id in selectedIds.value
          val isPinned = link.id in pinnedIds.value
          val onClick = UrlClickHandler(link, onLinkClick, context, menuState, 1)
          val onLongPress = LinkLongPressAction(link, this.isExpanded, selectedIds, onLinkClick, context, menuState, 1)
          val onTap = GridSetSelectedLinkAction(haptics, link, this.isExpanded, selectedIds)
          val onDelete = DeleteLinkAction(link, menuState, 1)
          val onEdit = LinkLongPressAction2(viewModel, link, 1)
          val onShare = FeedActionHandler(viewModel, 2)
          gridViewItem(
            link =  link,
            onClick =  onClick,
            onLongClick =  onLongPress,
            onTap =  onTap,
            isExpanded =  isExpanded,
            isSelected =  isSelected,
            onDelete =  onDelete,
            onLinkMenu =  onLinkLongPress,
            onEdit =  onEdit,
            onShare =  onShare,
            isPinned =  isPinned,
            onPin =  onLinkMenu,
          )
        }
          else -> {
            val link = items[index as Int] ?: return Unit
            val isExpanded = readFlag(this.isExpanded)
            val isSelected = link.id in selectedIds.value
            val onTagClicked = ViewModelFunctionReference(1, viewModel, FeedViewModel::class.java, "onTagClicked", "onTagClicked(Ljava/lang/String;)V", 0, 4)
            val isPinned = link.id in pinnedIds.value
            val onClick = UrlClickHandler(link, onLinkClick, context, menuState, 2)
            val onLongClick = LinkLongPressAction(link, this.isExpanded, selectedIds, onLinkClick, context, menuState, 2)
            val onTap = LinkLongPressAction3(haptics, link, this.isExpanded, selectedIds)
            val onDelete = DeleteLinkAction(link, menuState, 2)
            val onEdit = LinkLongPressAction2(viewModel, link, 2)
            val onShare = FeedActionHandler(viewModel, 3)
            listViewItem(
              link =  link,
              onTagClick =  onTagClicked,
              onClick =  onClick,
              onLongClick =  onLongClick,
              onTap =  onTap,
              isExpanded =  isExpanded,
              isSelected =  isSelected,
              onDelete =  onDelete,
              onLinkMenu =  onLinkLongPress,
              onEdit =  onEdit,
              onShare =  onShare,
              isPinned =  isPinned,
              onPin =  onLinkMenu,
            )
          }
        }

    // Every path, placeholders included, yields Unit.
    return Unit
  }
}
