/*
 * Builds the French help text for the settings screen as a composable lambda that must run inside
 * a column. It opens with an introduction, then has subtitled parts for analytics, export formats,
 * import sources, synchronisation and maintenance. Spacing follows a fixed rhythm: 16 dp after the
 * introduction, 8 dp between each subtitle and its body, and 12 dp between parts.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds a single shared lambda, so every caller gets the same content.
 */
object AnalyticsSectionContent {
    /**
     * The ColumnScope receiver means instance can only be invoked inside a Column or another
     * column scope, for example instance() in a Column body.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
    HelpText(
        "L'écran des paramètres vous permet de configurer et maintenir votre application.",
    )
    Spacer(Modifier.height(16.dp))

    HelpSubtitle("Analytiques")
    Spacer(Modifier.height(8.dp))
    HelpBulletList(
        listOf(
            "Tableau de bord : Statistiques d'utilisation, répartition des tags et types de contenu",
        ),
    )

    Spacer(Modifier.height(12.dp))

    HelpSubtitle("Export")
    Spacer(Modifier.height(8.dp))
    HelpBulletList(
        listOf(
            "JSON : Format complet avec toutes les métadonnées, réimportable",
            "CSV : Compatible Excel pour analyse dans un tableur",
            "HTML : Format Netscape/Chrome pour import dans un navigateur",
        ),
    )

    Spacer(Modifier.height(12.dp))

    HelpSubtitle("Import")
    Spacer(Modifier.height(8.dp))
    HelpBulletList(
        listOf(
            "JSON : Restaurez une sauvegarde ElnoDor",
            "HTML : Importez les favoris de Chrome, Firefox ou autre navigateur",
        ),
    )

    Spacer(Modifier.height(12.dp))

    HelpSubtitle("Synchronisation")
    Spacer(Modifier.height(8.dp))
    HelpText(
        "Affiche l'état de synchronisation avec votre serveur Shaarli. Cliquez pour forcer une synchronisation manuelle. En mode hors-ligne, les modifications sont mises en file d'attente.",
    )

    Spacer(Modifier.height(12.dp))

    HelpSubtitle("Maintenance")
    Spacer(Modifier.height(8.dp))
    HelpBulletList(
        listOf(
            "Scanner et Classer : Lance l'analyse de tous vos liens pour détecter les types de contenu et enrichir les métadonnées",
        ),
    )
}
}
