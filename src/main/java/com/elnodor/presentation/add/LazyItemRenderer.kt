/*
 * Supplies the per-item composable content that lazy lists call for each index, choosing among
 * five layouts by variant: tag chips for adding or editing a link, reminder cards with all actions
 * or only delete, and markdown tool buttons. Every branch follows the same sequence. It builds a
 * dirty bitmask from the incoming change flags and skips the item when nothing relevant changed
 * and the composer is skipping. Otherwise it opens a trace section, reads items at the given
 * index, renders and closes the trace. The reminder and markdown branches also keep their click
 * callback in a remembered composer slot, so it survives recomposition while its inputs stay
 * equal.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusManager
import app.ui.premium.PremiumComponents.TagChip
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.reminders.ReminderActionLambda
import com.elnodor.presentation.reminders.ReminderCard
import com.elnodor.presentation.reminders.ReminderLinkAction
import com.elnodor.presentation.reminders.ReminderViewModel
import com.elnodor.presentation.reminders.ReminderWithLinkInfo
import kotlin.jvm.internal.Lambda
import app.nav.NavActions
import app.ui.premium.EditorState
import app.ui.premium.MarkdownTool
import app.ui.premium.MarkorToolButton

/**
 * Item content for several LazyColumn lists: tag suggestions when adding or
 * editing a link, reminder cards and markdown tool buttons. [variant] selects
 * the list; [source] and [extra] carry the objects that list needs.
 */
class LazyItemRenderer(
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val items: List<Any?>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Builds the markdown tool variant. Variant 4 matches none of the cases 0 to 3, so invoke
     * takes the else branch and reads editorState from source and onToolClick from extra.
     */
    constructor(
        items: List<Any?>,
        editorState: EditorState,
        onToolClick: (String) -> Unit,
    ) : this(4, editorState, onToolClick, items)

    /**
     * Called by the lazy list once per visible item: p2 is the index into items and p4 carries
     * change flags from the caller. The casts below assume source, extra and each element of items
     * have the types the chosen variant expects. A mismatch throws ClassCastException, and an
     * index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        // Any variant other than 0 to 3 falls to the markdown branch, not only 4.
        when (this.variant) {
            // Tag suggestion while adding a link
            0 -> {
                var dirty: Int
                // When the caller left the scope bits (0xe) empty, the composer is asked whether
                // p1 changed, and 4 (changed) or 2 (unchanged) is recorded. Otherwise the caller's
                // flags are kept as they are.
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                // Same for the index bits (0x70): 32 marks a changed index, 16 an unchanged one.
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                // Worked example: with p4 = 0x80 and both checks reporting no change, dirty = 0x80
                // or 2 or 16 = 146, and 146 and 0x2db is 146, so the item is skipped if the
                // composer is skipping. With p4 = 0 the same checks give 18, which fails the test,
                // so the item is composed.
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    // Start and end are guarded by the same check, so a trace section is opened
                    // and closed only when tracing is active.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                        )
                    }
                    // Items must be ShaarliTag in this variant; the chip shows the tag's name and
                    // its occurrence count.
                    val tag = this.items[p2] as ShaarliTag
                    // On click, an AddScreenCallback is built around the add view model, the
                    // tapped tag and the focus manager from extra, and then run at once.
                    p3.compose { TagChip(
                        tag.name, false,
                        { AddScreenCallback(this.source as AddLinkViewModel, tag, this.extra as FocusManager, 1, false)() },
                        count = tag.occurrences,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Tag suggestion while editing a link
            1 -> {
                var dirty: Int
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                        )
                    }
                    val tag = this.items[p2] as ShaarliTag
                    // Same as the add variant, except that source is an EditLinkViewModel and
                    // AddScreenCallback gets 6 with no trailing flag.
                    p3.compose { TagChip(
                        tag.name, false,
                        { AddScreenCallback(this.source as EditLinkViewModel, tag, this.extra as FocusManager, 6)() },
                        count = tag.occurrences,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Active reminder with all actions
            2 -> {
                // Cast before the dirty check, so a wrong source type fails even when the item
                // would be skipped.
                val navActions = this.source as NavActions
                var dirty: Int
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                        )
                    }
                    val reminder = this.items[p2] as ReminderWithLinkInfo
                    // The replaceable group, with a key unique to this branch, scopes the
                    // remembered slot below and is closed before the card is composed.
                    p3.startReplaceableGroup(-769408823)
                    // Uses or, not ||, so both checks run every time and the composer reads its
                    // slots in the same order on every composition.
                    val invalid = p3.changedInstance(navActions) or p3.changed(reminder)
                    var remembered = p3.rememberedValue()
                    // A new ReminderLinkAction is stored only when navActions or the reminder
                    // changed, or on first composition when the slot holds Composer.Empty;
                    // otherwise the earlier instance is reused.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ReminderLinkAction(navActions, reminder, 0)
                        p3.updateRememberedValue(remembered)
                    }
                    val lambda = remembered as () -> Unit
                    p3.endReplaceableGroup()
                    // The three ReminderActionLambda callbacks, with 0, 1 and 2, are built anew
                    // each time this item composes; only the link action is remembered.
                    val viewModel = this.extra as ReminderViewModel
                    p3.compose { ReminderCard(
                        reminder, lambda,
                        ReminderActionLambda(viewModel, reminder, 0),
                        ReminderActionLambda(viewModel, reminder, 1),
                        ReminderActionLambda(viewModel, reminder, 2), false,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Completed reminder with only the delete action
            3 -> {
                val navActions = this.source as NavActions
                var dirty: Int
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                        )
                    }
                    val reminder = this.items[p2] as ReminderWithLinkInfo
                    p3.startReplaceableGroup(-769407609)
                    val invalid = p3.changedInstance(navActions) or p3.changed(reminder)
                    var remembered = p3.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        // Same remembering as the active branch, but ReminderLinkAction gets 1 and
                        // the group uses its own key.
                        remembered = ReminderLinkAction(navActions, reminder, 1)
                        p3.updateRememberedValue(remembered)
                    }
                    val lambda = remembered as () -> Unit
                    p3.endReplaceableGroup()
                    // Passes null for the first two actions, so the card gets only the
                    // ReminderActionLambda built with 3, and true for its last flag.
                    p3.compose { ReminderCard(
                        reminder, lambda, null, null,
                        ReminderActionLambda(this.extra as ReminderViewModel, reminder, 3), true,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Markdown tool button
            else -> {
                // Both values are read before the dirty check; onToolClick stays untyped until the
                // callback is built.
                val onToolClick = this.extra
                val editorState = this.source as EditorState
                var dirty: Int
                if ((p4 and 0xe) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                } else {
                    dirty = p4
                }
                if ((p4 and 0x70) == 0) {
                    dirty = dirty or (if (p3.changed(p2)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                        )
                    }
                    val item = this.items[p2] as MarkdownTool
                    p3.startReplaceableGroup(1223343686)
                    // The callback is rebuilt when the tool, the editor state or the click handler
                    // changes; changedInstance compares the handler by identity.
                    val invalid = p3.changed(item) or p3.changed(editorState) or p3.changedInstance(onToolClick)
                    var remembered = p3.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = AddScreenCallback(item, editorState, onToolClick as (String) -> Unit)
                        p3.updateRememberedValue(remembered)
                    }
                    val lambda = remembered as () -> Unit
                    p3.endReplaceableGroup()
                    // The button receives the remembered callback, so it keeps the same instance
                    // across recompositions while its inputs stay equal.
                    p3.compose { MarkorToolButton(item, lambda) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
