package com.elnodor.presentation.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.elnodor.domain.model.ShaarliLink
import app.tasks.ViewModelFunctionReference

/**
 * Restart lambda that re-invokes GridViewItem with the arguments captured at first composition,
 * including its original changed and changed1 flags.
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
    val changed1: Int
) : (Composer, Int) -> Unit {

    /**
     * changedFlags is ignored. The saved flags pass through updateChangedFlags, and `or 1` sets
     * the force bit, so the restarted item recomposes instead of skipping.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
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
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
