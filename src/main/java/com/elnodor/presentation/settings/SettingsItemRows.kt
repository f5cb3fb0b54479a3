/*
 * Holds the row layouts of the settings cards, all built the same way. Each is a full-width row
 * padded 16dp: a primary-tinted leading icon, a 16dp gap, then a title over a smaller muted
 * subtitle that takes the remaining width. These functions only draw what they are given; none
 * holds state or handles clicks, which is left to the surrounding card.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Row of a settings card: the icon, then the title over the subtitle.
 */
@Composable
fun SettingsItemRow(icon: ImageVector, title: String, subtitle: String) {
    // 16dp padding on every side matches the other rows here, so the cards line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the title beside the icon already says what the row
        // is.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the icon, so a long title
        // wraps instead of widening the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(
                subtitle,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Row of the hidden tags card; hiddenCount is the number of tags hidden now, presets and custom
 * tags together. The card itself opens the dialog.
 */
@Composable
fun HiddenTagsListContentRow(hiddenCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.VisibilityOff, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text("Tags masqués", style = MaterialTheme.typography.bodyLarge)
            Text(
                "$hiddenCount tags masqués",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The chevron comes after the weighted column, so it always sits at the right edge.
        Icon(Icons.Default.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Row of the sync status card. A spinner takes the icon's place while the sync runs, and the
 * icon turns to the error colour after a failure.
 */
@Composable
fun SyncStatusItemRow(status: SyncStatus2, icon: ImageVector, title: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only OnlineStatus replaces the icon with a spinner; every other status, SyncStatusError
        // included, shows the given icon.
        if (status is OnlineStatus) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        } else {
            // The tint is chosen by type check alone: SyncStatusError gets the error colour and
            // every other status gets primary.
            Icon(
                icon,
                contentDescription = null,
                tint = if (status is SyncStatusError) MaterialTheme.colorScheme.error
                else MaterialTheme.colorScheme.primary,
            )
        }
        // The spinner is 24dp, like a default icon, so the text keeps its place when the status
        // switches.
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(
                description,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Content of the dead link check card: progress is the tested share in percent (0..100), and the
 * spinner shows while a check runs.
 */
@Composable
fun HealthCheckStatusCardContent(
    progress: Int,
    isChecking: Boolean,
    issueCount: Int,
    lastCheckText: String,
    testedCount: Int,
    totalCount: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.LinkOff, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Vérifier les liens morts", style = MaterialTheme.typography.bodyLarge)
                Text(
                    "Dernière vérification : $lastCheckText",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The spinner only adds to the header; the bar and the counts stay visible whether or
            // not a check is running.
            if (isChecking) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
        // The percent becomes the 0 to 1 fraction the indicator expects, so 45 gives 0.45. It is
        // passed as a lambda, so the value is read when the bar draws.
        LinearProgressIndicator(
            progress = { progress / 100f },
            modifier = Modifier.fillMaxWidth(),
        )
        // The counts and the percent arrive separately, and this line prints them as given without
        // deriving one from another, for example 45 / 100 liens testés (45 %).
        Text(
            "$testedCount / $totalCount liens testés ($progress %)",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Any positive count switches to the error colour, while zero stays muted.
        Text(
            "$issueCount liens morts",
            style = MaterialTheme.typography.bodySmall,
            color = if (issueCount > 0) MaterialTheme.colorScheme.error
            else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
