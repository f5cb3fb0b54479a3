/*
 * Explains in French how to interact with links: tap, long press to start multi-selection, and
 * pull to refresh. It then covers the actions available in selection mode and how the search bar
 * filters. It is built as a column-scoped composable lambda with 16 dp after the introduction, 8
 * dp under each subtitle and 12 dp between the three parts.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SelectionSectionContent {
    /**
     * Because of the ColumnScope receiver, this content must be invoked inside a column, like the
     * other help sections.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
    HelpText(
        "Maîtrisez les interactions pour naviguer efficacement dans l'application.",
    )
    Spacer(Modifier.height(16.dp))

    HelpSubtitle("Sur un lien :")
    Spacer(Modifier.height(8.dp))
    HelpBulletList(
        listOf(
            "Appui simple : Ouvre le lien dans le navigateur",
            "Appui long : Active le mode sélection multiple",
            "Glisser vers le bas : Rafraîchit la liste (pull-to-refresh)",
        ),
    )

    Spacer(Modifier.height(12.dp))

    HelpSubtitle("Mode sélection :")
    Spacer(Modifier.height(8.dp))
    HelpBulletList(
        listOf(
            "Appui sur d'autres liens : Ajoute/retire de la sélection",
            "Icône dossier : Ajoute les liens sélectionnés à une collection",
            "Icône X : Quitte le mode sélection",
        ),
    )

    Spacer(Modifier.height(12.dp))

    HelpSubtitle("Barre de recherche :")
    Spacer(Modifier.height(8.dp))
    HelpText(
        "Tapez pour rechercher dans les titres, descriptions et URLs. La recherche est instantanée et filtre en temps réel.",
    )
}
}
