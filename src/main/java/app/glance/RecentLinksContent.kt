package app.glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import com.elnodor.presentation.dashboard.DashboardRowLambda

/**
 * Body of the recent-links widget on the theme's surface: the header row, then one row per link
 * or the empty state, as DashboardRowLambda's list case draws them.
 */
@Composable
fun RecentLinksContent(links: List<WidgetLink>) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.surface)
            .padding(12.dp)
    ) {
        DashboardRowLambda(links, 5)(null, null, null)
    }
}
