package com.elnodor.presentation.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.elnodor.domain.model.ShaarliLink
import kotlin.jvm.internal.Lambda

// Recomposition callback that invokes compactViewItem again with the captured arguments.
class FeedItemContent(
    private val link: ShaarliLink,
    private val onLinkClick: UrlClickHandler,
    private val onEditLink: () -> Unit,
    private val onOpenOptions: () -> Unit,
    private val isSelected: Boolean,
    private val isVisible: Boolean,
    private val onLongClick: SetSelectedLinkAction,
    private val onClick: (Any?) -> Unit,
    private val onPreviewClick: DeleteLinkAction,
    private val compactModifier: (Any?) -> Unit,
    private val onTagClick: Boolean,
    private val selectionModifier: (Any?) -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flags word gets bit 0 forced. The incoming changed value is ignored.
        val resolvedChanged = this.`$changed` or 1
        val changedFlags = updateChangedFlags(resolvedChanged)
        // The second flags word is passed on without forcing any bit.
        val resolvedChanged1 = updateChangedFlags(this.`$changed1`)

        // The arguments keep their constructor order, so they must match compactViewItem's
        // parameter order exactly.
        compactViewItem(
            link,
            onLinkClick,
            onEditLink,
            onOpenOptions,
            isSelected,
            isVisible,
            onLongClick,
            onClick,
            onPreviewClick,
            compactModifier,
            onTagClick,
            selectionModifier,
            composer,
            changedFlags,
            resolvedChanged1,
        )
    }
}
