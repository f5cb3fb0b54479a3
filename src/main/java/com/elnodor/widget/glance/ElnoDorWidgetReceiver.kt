/*
 * Hands the launcher's widget broadcasts to one ElnoDorWidget, which draws every placed instance.
 */
package com.elnodor.widget.glance

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** Registers ElnoDorWidget with the launcher (manifest, res/xml/elnodor_widget_info.xml). */
class ElnoDorWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ElnoDorWidget()
}
