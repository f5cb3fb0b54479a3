// Stand-in for two Glance composables that CapturingLambda's merged bodies call with their composer under the names a.a_2.b (the widget's root content with a modifier) and a.a_2.c (one lazy-list item: its id, alignment and content); both draw nothing here.
package a

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import com.elnodor.presentation.add.WidgetContent

fun a_2.b(modifier: GlanceModifier, content: WidgetContent, composer: Composer, changed: Int) {}

fun a_2.c(itemId: Long, alignment: Alignment, content: Any, composer: Composer, changed: Int) {}
