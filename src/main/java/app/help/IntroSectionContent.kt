/*
 * Builds the introductory help section as a ColumnScope lambda. It shows one HelpText paragraph
 * presenting the app as a link manager synced with Shaarli, adds a 12 dp gap, then passes six
 * feature strings to HelpFeatureList in display order.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The feature list is fixed copy. Edit the listOf entries to change what the intro advertises.
 */
val IntroSectionContent: @Composable ColumnScope.() -> Unit = {
    HelpText(
        text = "ElnoDor est votre gestionnaire de liens personnel qui se synchronise avec votre serveur Shaarli. Cette application vous permet de sauvegarder, organiser et retrouver facilement tous vos liens favoris."
    )

    Spacer(Modifier.height(12.dp))

    HelpFeatureList(
        features = listOf(
            "Synchronisation bidirectionnelle avec Shaarli",
            "Classification automatique des contenus",
            "Organisation par collections et tags",
            "Recherche avancée avec filtres multiples",
            "Mode hors-ligne avec synchronisation différée",
            "Import/Export de bookmarks"
        )
    )
}
