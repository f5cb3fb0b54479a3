/*
 * Holds every argument for one link item in the feed grid and draws it by passing them on to
 * GridViewItem. The four trailing handlers for play, read, open and remind are nullable and
 * default to null, so callers may leave them out.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.ShaarliLink
import app.tasks.ViewModelFunctionReference
import com.elnodor.presentation.feed.UrlClickHandler as LinkContentAction
import com.elnodor.presentation.feed.DeleteLinkAction as LongPressCallback

/**
 * Restart lambda that re-invokes GridViewItem with the arguments captured at first composition.
 */
class LinkListItemComposable(
    val link: ShaarliLink,
    val linkActions: ViewModelFunctionReference,
    val contentState: LinkContentAction,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val showTags: Boolean,
    val showDetails: Boolean,
    val colors: SetSelectedLinkAction,
    val onEdit: (Any?) -> Unit,
    val dialogState: LongPressCallback,
    val onDelete: (Any?) -> Unit,
    val selected: Boolean,
    val onToggle: (Any?) -> Unit,
    val changed: Int,
    val changed1: Int,
    val onPlay: ((ShaarliLink) -> Unit)? = null,
    val onRead: ((ShaarliLink) -> Unit)? = null,
    val onOpenLink: ((ShaarliLink) -> Unit)? = null,
    val onRemind: ((ShaarliLink) -> Unit)? = null
) : @Composable () -> Unit {

    /**
     * Reads only the captured fields, so every call draws the same link, selection state and tag
     * and detail flags.
     */
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match GridViewItem's parameter list. The
        // optional handlers are passed through as they are, including null.
        GridViewItem(
            link,
            linkActions,
            contentState,
            onClick,
            onLongClick,
            showTags,
            showDetails,
            colors,
            onEdit,
            dialogState,
            onDelete,
            selected,
            onToggle,
            onPlay,
            onRead,
            onOpenLink,
            onRemind
        )
    }
}
