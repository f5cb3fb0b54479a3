/*
 * Renders one reading-reminder card: the link title, optional site name and reading time, a
 * coloured reminder-time line with an optional repeat badge, and a row of action buttons for
 * reminders that are not done. The time label is computed during composition from the system clock
 * and reminder.remindAt, in epoch milliseconds. Past times get a relative duration, the next hour
 * gets a minute count, and later times get French calendar wording. isDone takes precedence over
 * isOverdue for colours, and a null onSnooze or onCancel hides that button.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * item supplies the display text and reminder supplies the timing and repeat data. Both flags are
 * passed in from the caller rather than derived here, so the colours follow the caller's flags and
 * not the computed time difference.
 */
@Composable
internal fun ColumnScope.ReminderCard(
    item: ReminderWithLinkInfo,
    reminder: ReadingReminderEntity,
    isOverdue: Boolean,
    isDone: Boolean,
    onMarkDone: () -> Unit,
    onSnooze: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    onOverflow: () -> Unit
) {
    Column(Modifier.padding(16.dp)) {

        // Titre du lien
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            // weight(1f) gives the text column all the remaining row width, which is what lets
            // maxLines and the ellipsis apply to long titles.
            Column(Modifier.weight(1f)) {
                Text(
                    item.linkTitle,
                    style      = MaterialTheme.typography.titleSmall,
                    color      = if (isDone) MaterialTheme.colorScheme.onSurfaceVariant
                                 else MaterialTheme.colorScheme.onSurface,
                    maxLines   = 2,
                    overflow   = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(4.dp))

                // Site + temps de lecture
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The site name and its separator appear only when siteName is non-null. The
                    // reading time appears only when readingTime is non-null, rendered for example
                    // as 5 → "5min".
                    item.siteName?.let {
                        Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Text(" · ", color = MaterialTheme.colorScheme.outline)
                    }
                    item.readingTime?.let {
                        Text("${it}min", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // Date du rappel
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                if (isDone) Icons.Filled.Check else Icons.Filled.Alarm,
                null,
                modifier = Modifier.size(16.dp),
                tint     = when {
                    isDone    -> MaterialTheme.colorScheme.outline
                    isOverdue -> MaterialTheme.colorScheme.error
                    else      -> MaterialTheme.colorScheme.primary
                }
            )
            Spacer(Modifier.width(6.dp))

            // now is read during composition rather than from Compose state, so the label is
            // recalculated only when the card recomposes for some other reason.
            val now     = System.currentTimeMillis()
            // Positive means the reminder is still ahead. The past and under-an-hour buckets
            // below are durations from now; today and tomorrow are calendar days.
            val diffMs  = reminder.remindAt - now
            val zone    = ZoneId.systemDefault()
            // days counts calendar dates in the device zone, not 24-hour spans. For example, with
            // now at 23:30 and remindAt at 00:30 the next day, diffMs is exactly 3,600,000, which
            // is not under one hour, and days is 1, so the label reads "Demain à 00:30".
            val days    = ChronoUnit.DAYS.between(Instant.ofEpochMilli(now).atZone(zone).toLocalDate(), Instant.ofEpochMilli(reminder.remindAt).atZone(zone).toLocalDate())
            // Branches are checked in order: past, under one hour ahead, same date, next date,
            // then any later date. The last case gives an abbreviated French weekday and month.
            val dateStr = when {
                diffMs < 0 -> {
                    val ago = abs(diffMs)
                    // Integer division truncates each unit. For example, 90 minutes ago gives
                    // min=90 and h=1, shown as "Il y a 1h", and 50 hours ago gives d=2, shown as
                    // "Il y a 2j".
                    val min = ago / 60_000; val h = ago / 3_600_000; val d = ago / 86_400_000
                    when { min < 60 -> "Il y a ${min}min"; h < 24 -> "Il y a ${h}h"; else -> "Il y a ${d}j" }
                }
                // Minutes are truncated, so 59.9 minutes ahead shows "Dans 59min" and 30 seconds
                // ahead shows "Dans 0min".
                diffMs < 3_600_000  -> "Dans ${diffMs / 60_000}min"
                // The doubled quote inside the quoted literal yields a single apostrophe, giving
                // for example "Aujourd'hui à 14:05". SimpleDateFormat formats in the default time
                // zone.
                days == 0L          -> SimpleDateFormat("'Aujourd''hui à' HH:mm", Locale.FRANCE).format(Date(reminder.remindAt))
                days == 1L          -> SimpleDateFormat("'Demain à' HH:mm", Locale.FRANCE).format(Date(reminder.remindAt))
                else                -> SimpleDateFormat("EEE d MMM 'à' HH:mm", Locale.FRANCE).format(Date(reminder.remindAt))
            }

            Text(
                dateStr,
                style = MaterialTheme.typography.labelMedium,
                color = when {
                    isDone    -> MaterialTheme.colorScheme.outline
                    isOverdue -> MaterialTheme.colorScheme.error
                    else      -> MaterialTheme.colorScheme.primary
                }
            )

            // Répétition badge
            if (reminder.repeatInterval != RepeatInterval.NONE) {
                // The NONE branch cannot be reached inside this if, but it keeps the when
                // exhaustive over the enum.
                val repLabel = when (reminder.repeatInterval) {
                    RepeatInterval.DAILY   -> "Quotidien"
                    RepeatInterval.WEEKLY  -> "Hebdomadaire"
                    RepeatInterval.MONTHLY -> "Mensuel"
                    RepeatInterval.NONE    -> ""
                }
                Text(" · $repLabel",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }

        // Actions (uniquement pour rappels actifs)
        if (!isDone) {
            // The whole action row is skipped for done reminders, so none of the callbacks can be
            // triggered from a finished card.
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Mark-done and overflow are always present in the row, while snooze and cancel
                // depend on their nullable callbacks.
                IconButton(onClick = onMarkDone, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Filled.CheckCircle, null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                }
                onSnooze?.let {
                    IconButton(onClick = it, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Filled.Snooze, null, modifier = Modifier.size(18.dp))
                    }
                }
                onCancel?.let {
                    IconButton(onClick = it, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Filled.Delete, null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error)
                    }
                }
                IconButton(onClick = onOverflow, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Filled.MoreVert, null, modifier = Modifier.size(18.dp))
                }
            }
        }
    }
}
