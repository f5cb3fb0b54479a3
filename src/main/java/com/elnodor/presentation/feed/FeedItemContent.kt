/*
 * Holds every input of a single compact feed entry and passes them all to CompactViewItem each
 * time it is invoked. The entry can then be stored or passed around as a no-argument composable.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.ShaarliLink
import kotlin.jvm.internal.Lambda

// Recomposition callback that invokes CompactViewItem again with the captured arguments.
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
    private val onPlay: ((ShaarliLink) -> Unit)? = null,
    private val onRead: ((ShaarliLink) -> Unit)? = null,
    private val onOpenLink: ((ShaarliLink) -> Unit)? = null,
    private val onRemind: ((ShaarliLink) -> Unit)? = null,
) : @Composable () -> Unit {

    /**
     * All sixteen forwarded values come from constructor fields. The four trailing link callbacks
     * default to null, so a caller that omits them sends nulls through to CompactViewItem.
     */
    @Composable
    override fun invoke() {
        // The arguments keep their constructor order, so they must match CompactViewItem's
        // parameter order exactly.
        CompactViewItem(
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
            onPlay,
            onRead,
            onOpenLink,
            onRemind,
        )
    }
}
