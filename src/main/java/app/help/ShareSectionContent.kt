/*
 * Explains how to save a link through the Android share sheet as three numbered steps, followed by
 * a tip about titles and descriptions being prefilled from page metadata.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShareSectionContent {
    /**
     * Each step is a Pair built with to, with the step heading first and its explanation second;
     * 16 dp separate the introduction from the steps and 12 dp precede the tip.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
    HelpText(
        "ElnoDor s'intègre au système de partage Android pour sauvegarder rapidement des liens depuis n'importe quelle application.",
    )
    Spacer(Modifier.height(16.dp))

    HelpNumberedList(
        listOf(
            "Partager depuis une app" to
                "Dans votre navigateur ou autre app, appuyez sur 'Partager' et sélectionnez ElnoDor.",
            "Compléter les informations" to
                "L'écran d'ajout s'ouvre avec l'URL pré-remplie. Ajoutez un titre, description et tags.",
            "Enregistrer" to
                "Le lien est sauvegardé localement et synchronisé avec votre serveur Shaarli.",
        ),
    )

    Spacer(Modifier.height(12.dp))

    HelpTip(
        "Le titre et la description sont souvent pré-remplis automatiquement grâce aux métadonnées de la page.",
    )
}
}
