// Stand-in for Glance's internal AppWidgetSession, whose glance id (e), options (j) and size (i) CapturingLambda's merged provideGlance body provides to the widget content.
package q1

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId

class m_2(@JvmField val e: GlanceId) {
    @JvmField
    val j: MutableState<Bundle?> = mutableStateOf(null)

    @JvmField
    val i: MutableState<DpSize> = mutableStateOf(DpSize.Zero)
}
