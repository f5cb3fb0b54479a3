/*
 * Renders one widget list item from a shared list and an index, through TagHelper.
 */
package widget

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import app.glance.WidgetLink
import tags.TagHelper

/**
 * Corps d'un élément de la liste du widget : [items] doit contenir des [WidgetLink], et l'entrée
 * à l'index donné est dessinée par [TagHelper.WidgetLinkRow]. [switchId] 1 est le seul corps
 * que la liste demande.
 */
class ItemBodyLambda(
    @JvmField val items: List<*>,
    @JvmField val switchId: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the entry is not a WidgetLink or the index is outside items, so the list must
        // hold only WidgetLink entries.
        TagHelper.WidgetLinkRow(items[index] as WidgetLink)
    }
}
