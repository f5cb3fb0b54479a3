/*
 * Describes in three numbered steps how to add, resize and use the home-screen widget, after a
 * one-line introduction.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WidgetSectionContent {
    /**
     * Needs a ColumnScope receiver; the only spacing is 16 dp between the introduction and the
     * step list.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
    HelpText(
        "Ajoutez le widget ElnoDor à votre écran d'accueil pour un accès rapide à vos derniers liens.",
    )
    Spacer(Modifier.height(16.dp))

    HelpNumberedList(
        listOf(
            "Ajouter le widget" to
                "Appui long sur l'écran d'accueil > Widgets > ElnoDor.",
            "Personnaliser" to
                "Redimensionnez le widget selon vos préférences.",
            "Utiliser" to
                "Les liens récents s'affichent directement, cliquez pour les ouvrir.",
        ),
    )
}
}
