/*
 * Stores the arguments of one of two composables in shared untyped fields and passes them on when
 * invoked. Each constructor fixes the variant: 0 for an accordion section, 1 for a reminder card.
 * invoke checks the variant and casts each field back to the type that constructor stored. The
 * pairing of fields to parameters in each constructor and in invoke must therefore be kept in
 * step.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import com.elnodor.presentation.reminders.ReminderCard
import com.elnodor.presentation.reminders.ReminderWithLinkInfo
import androidx.compose.ui.Modifier

class FeedSectionLambda : @Composable () -> Unit {
    /**
     * Set only by the constructors; 0 selects AccordionSection and any other value selects
     * ReminderCard.
     */
    private var variant: Int
    private var subject: Any?
    private var callback: () -> Unit
    private var extra: Any?
    private var trailing: Any?
    private var leading: Any?
    private var enabled: Boolean

    constructor(
        title: String,
        isExpanded: Boolean,
        onToggle: () -> Unit,
        modifier: Modifier,
        content: @Composable () -> Unit,
        actions: @Composable () -> Unit
    ) {
        this.variant = 0
        this.subject = title
        this.callback = onToggle
        this.enabled = isExpanded
        this.extra = modifier
        this.trailing = content
        this.leading = actions
    }

    constructor(
        reminder: ReminderWithLinkInfo,
        onToggleReadLater: () -> Unit,
        onToggleFavorite: () -> Unit,
        onClick: () -> Unit,
        onDelete: () -> Unit,
        showTimestamp: Boolean
    ) {
        // In invoke, these become: onToggleReadLater as onPrimaryClick, onToggleFavorite as
        // onOverflowClick, onClick as onLinkClick, onDelete as onDone, and showTimestamp as the
        // done flag.
        this.variant = 1
        this.subject = reminder
        this.callback = onToggleReadLater
        this.enabled = showTimestamp
        this.extra = onToggleFavorite
        this.trailing = onClick
        this.leading = onDelete
    }

    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                AccordionSection(
                    title = (subject as String),
                    isExpanded = enabled,
                    onToggle = callback,
                    modifier = (extra as Modifier),
                    content = (trailing as @Composable () -> Unit),
                    actions = (leading as @Composable () -> Unit),
                )
            }

            else -> {
                // subject must hold a ReminderWithLinkInfo here, and each callback field a
                // function; a cast to any other stored type throws ClassCastException.
                ReminderCard(
                    reminder = (subject as ReminderWithLinkInfo),
                    onPrimaryClick = callback,
                    onOverflowClick = extra as () -> Unit,
                    onLinkClick = trailing as () -> Unit,
                    onDone = leading as () -> Unit,
                    done = enabled,
                )
            }
        }
    }
}
