/*
 * Draws one dense feed row for a ShaarliLink. The top line has an optional selection checkbox, pin
 * and private markers, and a health-coloured title, followed by the date, a reminder alarm and up
 * to two tags. A row of action buttons sits at its right end. A second line beneath holds the
 * reader, browser and reminder buttons. All state comes from the caller, and each button either
 * forwards the link to a callback or writes menuExpanded. PrimaryActionIcon chooses the icon for
 * the open button.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Launch
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.HealthStatus
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.feed.ContentTransitionOrHashtag as MarkdownShortcutTransform

/**
 * Ligne dense : case à cocher · pin · cadenas (privé) · titre · date et tags + actions à droite.
 */
@Composable
internal fun CompactViewItemContent(
    showCheckbox: Boolean,
    checked: Boolean,
    onSelect: () -> Unit,
    link: ShaarliLink,
    hasReminder: Boolean,
    onAction: ((ShaarliLink) -> Unit)?,
    onPathObserved: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    haptics: HapticFeedback,
    onOpen: (ShaarliLink) -> Unit,
    onMore: (ShaarliLink) -> Unit,
    onRead: ((ShaarliLink) -> Unit)? = null,
    onOpenLink: ((ShaarliLink) -> Unit)? = null,
    onRemind: ((ShaarliLink) -> Unit)? = null,
) {
    // The outer Column stacks the main row above the separate button line, so both stay in one
    // item.
    Column {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // The Checkbox's new checked value is ignored. onSelect decides the toggle, and checked is
        // read back from the caller.
        if (showCheckbox) {
            Checkbox(checked = checked, onCheckedChange = { onSelect() })
            Spacer(modifier = Modifier.width(8.dp))
        }
        // weight(1f) gives this block all the width left by the checkbox and action buttons, so
        // long titles and tags are cut with an ellipsis instead of pushing the buttons off.
        Row(modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The pin and lock markers are independent: a pinned private link shows both, and an
            // ordinary one shows neither.
            if (link.isPinned) {
                Icon(imageVector = Icons.Default.PushPin, contentDescription = "Épinglé",
                    modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.primary)
            }
            if (link.isPrivate) {
                Icon(imageVector = Icons.Default.Lock, contentDescription = "Private",
                    modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.outline)
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    HealthStatusIcon(link.healthStatus,
                        Modifier.size(14.dp).padding(end = 4.dp))
                    // DEAD uses the error colour, OK uses full primary, and any other status uses
                    // primary at 70% alpha.
                    val healthColor = when (link.healthStatus) {
                        HealthStatus.DEAD -> MaterialTheme.colorScheme.error
                        HealthStatus.OK -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
                    }
                    Text(
                        text = link.displayTitle, color = healthColor, fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis, maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // take(10) keeps at most the first ten characters, so longer date strings are
                    // cut and shorter ones are shown whole.
                    Text(text = link.date.take(10),
                        color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelSmall)
                    if (hasReminder) {
                        Icon(imageVector = Icons.Default.Alarm, contentDescription = "Rappel programmé",
                            modifier = Modifier.size(12.dp), tint = MaterialTheme.colorScheme.tertiary)
                    }
                    if (link.tags.isNotEmpty()) {
                        // Only the first two tags appear, each passed through HASHTAG_FORMAT and
                        // joined with joinToString's default ", " separator. With five tags, three
                        // are hidden.
                        Text(
                            text = link.tags.take(2).joinToString { MarkdownShortcutTransform.HASHTAG_FORMAT(it) as CharSequence },
                            color = MaterialTheme.colorScheme.secondary,
                            overflow = TextOverflow.Ellipsis, maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.Start) {
            // The play button needs both a media link and a non-null onAction, so this row holds
            // four or five buttons.
            if (link.isMediaLink() && onAction != null) {
                IconButton(onClick = { onAction(link) }, modifier = Modifier.size(28.dp), content = { PlayAudioIcon() })
            }
            // Haptic feedback fires before onOpen on a plain tap, using the LongPress type.
            IconButton(onClick = { haptics.performHapticFeedback(HapticFeedbackType.LongPress); onOpen(link) },
                modifier = Modifier.size(28.dp), content = { PrimaryActionIcon(link) })
            // onPathObserved is passed as the click handler itself and never receives the link.
            IconButton(onClick = onPathObserved, modifier = Modifier.size(28.dp), content = ViewDetailsIconLambda2.sInstance)
            IconButton(onClick = { onMore(link) }, modifier = Modifier.size(28.dp), content = EditIconLambda.sInstance)
            // This button opens nothing directly. It sets the caller-owned menuExpanded state to
            // true and leaves reacting to it to the caller.
            IconButton(onClick = { menuExpanded.value = true }, modifier = Modifier.size(28.dp), content = { DeleteIconComposable()() })
        }
    }
    // The reader, browser and reminder buttons get a line of their own, as in the list row.
    Row(modifier = Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The three optional callbacks are forwarded unchanged, even when they keep their null
        // defaults.
        FeedLinkButtons(link, onRead, onOpenLink, onRemind)
    }
    }
}

/** Icône de l'action primaire selon visibilité + état pin. */
@Composable
private fun PrimaryActionIcon(link: ShaarliLink) {
    // A pinned link gets the pin icon and any other link the launch icon. A private link is
    // described as "Open (private)" and a public one as "Open".
    Icon(
        imageVector = if (link.isPinned) Icons.Default.PushPin else Icons.Default.Launch,
        contentDescription = "Open${if (link.isPrivate) " (private)" else ""}"
    )
}
