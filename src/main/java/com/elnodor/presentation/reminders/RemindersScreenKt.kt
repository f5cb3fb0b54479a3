/*
 * Renders the reminders screen and the card used for each reminder. RemindersScreen collects the
 * view model's reminder list as Compose state. It hands that state, the navigation actions and the
 * model to the Scaffold body built by RemindersContentLambda, while RemindersScaffoldLambda builds
 * the top bar from the navigation callbacks. ReminderCard works out whether the reminder is due
 * and how to tint the card, then passes the inner layout to ReminderCardContent inside the Card's
 * column scope.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavActions
import app.nav.NavCallbacks
import androidx.compose.foundation.layout.ColumnScope
import com.elnodor.data.local.entity.ReadingReminderEntity

@Composable
fun RemindersScreen(
    navCallbacks: NavCallbacks,
    navActions: NavActions,
    model: ReminderViewModel = hiltViewModel()
) {
    // Kept as a State object rather than read through by, so the body lambda gets the State itself
    // instead of a value fixed at this recomposition.
    val remindersWithLinks = model.remindersWithLinks.collectAsState()

    Scaffold(
        topBar = { RemindersScaffoldLambda(navCallbacks, 1)() },
        content = { paddingValues ->
            RemindersContentLambda(remindersWithLinks, navActions, model)(paddingValues)
        }
    )
}

@Composable
fun ReminderCard(
    reminder: ReminderWithLinkInfo,
    onPrimaryClick: () -> Unit,
    onOverflowClick: (() -> Unit)?,
    onLinkClick: (() -> Unit)?,
    onDone: () -> Unit,
    done: Boolean = false
) {
    // Strict comparison against the wall clock: remindAt 1000 with now 2000 gives true, and equal
    // times give false; nothing here recomposes the card as time passes.
    val isDue = reminder.reminder.remindAt < System.currentTimeMillis()
    val containerColor = when {
        // Only done changes the tint: a done card uses the same surfaceVariant at half opacity,
        // and isDue plays no part.
        done -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        else -> MaterialTheme.colorScheme.surfaceVariant
    }

    // clip comes before clickable so the press feedback stays inside the 12dp rounded corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onPrimaryClick),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        ReminderCardContent(
            reminder,
            reminder.reminder,
            isDue,
            done,
            onPrimaryClick,
            onOverflowClick,
            onLinkClick,
            onDone
        )
    }
}

// The list hands over the card's actions as dismiss, snooze and delete (onOverflowClick, onLinkClick,
// onDone); ColumnScope.ReminderCard takes them as onMarkDone, onSnooze and onCancel, and its overflow
// button opens the link like the card does. A done card draws no actions, so its null dismiss is unused.
@Composable
private fun ColumnScope.ReminderCardContent(
    item: ReminderWithLinkInfo, reminder: ReadingReminderEntity, isDue: Boolean, done: Boolean,
    onOpen: () -> Unit, onDismiss: (() -> Unit)?, onSnooze: (() -> Unit)?, onDelete: () -> Unit
) = ReminderCard(item, reminder, isDue, done, onDismiss ?: {}, onSnooze, onDelete, onOpen)
