// Stand-in for the Glance layout composable (a modifier and a scoped content) that CapturingLambda's merged restart body calls with its composer (under the name xd.d_2.b); it draws nothing here.
package xd

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier

object d_2 {
    fun b(modifier: GlanceModifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {}
}
