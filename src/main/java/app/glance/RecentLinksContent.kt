package app.glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * Body of the recent-links widget: the header row, then one entry per link (title, then site
 * name), or the empty state when there is none.
 */
@Composable
fun RecentLinksContent(links: List<WidgetLink>) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.surface)
            .padding(12.dp)
    ) {
        Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            with(RecentLinksRowLambda) { invoke() }
        }
        Spacer(GlanceModifier.height(8.dp))
        if (links.isEmpty()) {
            Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center, content = RecentLinksLambda.emptyLambda)
        } else {
            LazyColumn(modifier = GlanceModifier.fillMaxSize()) {
                items(links, itemId = { it.id.toLong() }) { link ->
                    Column(modifier = GlanceModifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(
                            text = link.title,
                            style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 14.sp),
                            maxLines = 1
                        )
                        Text(
                            text = link.siteName ?: link.url,
                            style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 11.sp),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
