/*
 * Builds the quick-stats widget body with Glance: the column shows a bold header, a full-width,
 * vertically centered row with the shortened link count and its label, the weekly period text and,
 * only when minutes are positive, a reading-time line. The row content is reached here only
 * through that Row in the column. Both functions read nothing but the given QuickStats and take
 * their colors from GlanceTheme.colors.
 */
package app.glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/** Row content: the total link count followed by " liens". */
@Composable
internal fun RowScope.QuickStatsRowContent(stats: QuickStats) {
    // Compact display of large counts (e.g. 1.2K, 3.4M)
    val countDisplay = when {
        // Counts of a million or more are shown in millions with one decimal, for example
        // 2_340_000 gives "2.3M". This test must come first, because every such count would also
        // pass the thousands test below.
        stats.count >= 1_000_000 -> "%.1fM".format(stats.count / 1_000_000.0)
        // For example, 1_500 gives "1.5K". format uses the default locale, so the decimal
        // separator can be a comma.
        stats.count >= 1_000 -> "%.1fK".format(stats.count / 1_000.0)
        else -> stats.count.toString()
    }
    Text(
        text = countDisplay,
        style = TextStyle(
            color = GlanceTheme.colors.primary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
    )
    Text(
        text = " liens",
        style = TextStyle(
            color = GlanceTheme.colors.onSurfaceVariant,
            fontSize = 13.sp,
        )
    )
}

/** Column content: the header, the count row, the weekly label and the reading time. */
@Composable
internal fun ColumnScope.QuickStatsColumnContent(stats: QuickStats) {
    Text(
        text = "📊 ElnoDor",
        style = TextStyle(
            color = GlanceTheme.colors.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    )
    Spacer(modifier = GlanceModifier.height(6.dp))

    val rowModifier = GlanceModifier.fillMaxWidth()
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QuickStatsRowContent(stats)
    }

    Text(
        text = "${stats.period} cette semaine",
        style = TextStyle(
            color = GlanceTheme.colors.onSurfaceVariant,
            fontSize = 12.sp,
        )
    )
    // Zero or negative minutes hide the reading-time line entirely.
    if (stats.minutes > 0) {
        val hours = stats.minutes / 60
        val mins = stats.minutes
        Text(
            text = if (hours > 0) "📚 ${hours}h de lecture" else "📚 ${mins}min de lecture",
            style = TextStyle(
                color = GlanceTheme.colors.onSurfaceVariant,
                fontSize = 12.sp,
            )
        )
    }
}
