package stats

import androidx.compose.runtime.Composable
import app.glance.QuickStats
import app.glance.QuickStatsContent

object QuickStatsSection {

    /** Carte des statistiques rapides : le contenu du widget de statistiques pour [stats]. */
    @Composable
    fun QuickStatsCard(stats: QuickStats) {
        QuickStatsContent(stats)
    }
}
