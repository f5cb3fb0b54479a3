/*
 * Draws one widget link row by delegating to DashboardRowLambda, so widget rows and dashboard rows
 * share one layout.
 */
package tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.glance.WidgetLink
import com.elnodor.presentation.dashboard.DashboardRowLambda

object TagHelper {

    /**
     * Ligne du widget pour un lien : le titre précédé de son icône, puis le site et l'âge du
     * lien, tels que DashboardRowLambda (cas 4) les dessine.
     */
    @Composable
    fun WidgetLinkRow(link: WidgetLink) {
        // Full width with 4 dp above and below, so consecutive rows sit 8 dp apart.
        Column(modifier = GlanceModifier.fillMaxWidth().padding(vertical = 4.dp)) {
            // Builds the case-4 lambda for this link and calls it at once with three null
            // arguments.
            DashboardRowLambda(link, 4)(null, null, null)
        }
    }
}
