package app.glance

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** Registers QuickStatsWidget with the launcher (manifest, res/xml/quick_stats_widget_info.xml). */
class QuickStatsWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = QuickStatsWidget()
}
