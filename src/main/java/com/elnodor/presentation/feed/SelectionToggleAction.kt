/*
 * Packs captured state into a no-argument action with two behaviours, chosen by variant. Variants
 * 0 to 2 act on a tapped link: while the editMode flag is set they add or remove the link's id in
 * selectedIds, and otherwise they forward to onLinkClick. Variant 3 reads three string states and
 * the editMode flag, builds an optional space-joined id list, and passes all five to onSave.
 * invoke unwraps fields with !!, so each branch relies only on the fields its constructor set.
 */
package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.feed.readFlag as isStateTrue
import com.elnodor.presentation.feed.readFlag as isSelectionModeActive

class SelectionToggleAction : () -> Unit {
    private var editMode: MutableState<Boolean>?
    private var link: ShaarliLink? = null
    private var callback: ((Any?) -> Unit)? = null
    private var variant: Int
    private var changeReposition: MutableState<*>?
    private var selectedIds: MutableState<Set<Int>>?
    private var context: Context? = null
    private var onSave: ((String, String, String, Boolean, String?) -> Unit)? = null
    private var editModeState: MutableState<Any?>? = null
    private var resultState: MutableState<Any?>? = null

    /**
     * The variant given here must be 0, 1 or 2; any other value reaches the save branch, whose
     * fields this constructor leaves null.
     */
    constructor(
        link: ShaarliLink,
        editMode: MutableState<Boolean>,
        selectedIds: MutableState<Set<Int>>,
        callback: (Any?) -> Unit,
        context: Context,
        changeReposition: MutableState<*>,
        variant: Int
    ) {
        this.variant = variant
        this.link = link
        this.editMode = editMode
        this.selectedIds = selectedIds
        this.callback = callback
        this.context = context
        this.changeReposition = changeReposition
    }

    constructor(
        onSave: (String, String, String, Boolean, String?) -> Unit,
        editMode: MutableState<Boolean>,
        selectedIds: MutableState<Set<Int>>,
        editModeState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        linkState: MutableState<Any?>
    ) {
        this.variant = 3
        this.onSave = onSave
        this.editMode = editMode
        this.selectedIds = selectedIds
        // Fields are reused here: changeReposition holds editModeState, editModeState holds
        // resultState, and resultState holds linkState. invoke reads them in that order as the
        // first three onSave arguments.
        this.changeReposition = editModeState
        this.editModeState = resultState
        this.resultState = linkState
    }

    override fun invoke() {
        when (variant) {
            // In selection mode the link's id is toggled in the selection, otherwise the link is opened
            0, 1, 2 -> {
                val link = link!!
                if (isSelectionModeActive(editMode!!)) {
                    val selectedIds = selectedIds!!
                    // Toggles membership: with {3, 7}, id 7 gives {3} and id 5 gives {3, 5, 7}. A
                    // new set is assigned each time, so the state registers the change.
                    selectedIds.value = if (selectedIds.value.contains(link.id)) {
                        selectedIds.value - link.id
                    } else {
                        selectedIds.value + link.id
                    }
                } else {
                    val call = callback!!
                    val context = context!!
                    val editState = changeReposition!!
                    onLinkClick(call, context, editState, link)
                }
            }

            else -> {
                var filterRegex: String? = null
                if (isStateTrue(editMode!!)) {
                    filterRegex =
                        selectedIds!!.value.joinToString(" ")
                    // For example, {3, 7} gives "3 7", but an empty selection joins to a blank
                    // string, which becomes null. When the flag is off, the value stays null.
                    if (filterRegex.isBlank()) {
                        filterRegex = null
                    }
                }
                // Each cast needs a non-null String in its state, or it throws.
                val then = changeReposition!!.value as String
                val priority = editModeState!!.value as String
                val color = resultState!!.value as String
                val tags = editMode!!.value
                onSave!!(then, priority, color, tags, filterRegex)
            }
        }
    }
}
