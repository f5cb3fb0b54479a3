/*
 * Emits the scan and classification help into a caller's Column: an intro, a card on how scanning
 * works, a numbered list of criteria, then two cards on automatic tags and on running a manual
 * scan. Children appear in call order, with a 16 dp Spacer after the intro and 12 dp Spacers
 * between the later blocks.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Section d'aide expliquant le système de scan et de classification des liens.
 */
internal object ScanHelpSection {
    @Composable
    operator fun ColumnScope.invoke() {
        HelpText("Le système de scan et classification analyse automatiquement vos liens pour déterminer leur type et extraire des métadonnées enrichies.")
        Spacer(Modifier.height(16.dp))
        
        HelpInfoCard(
            title = "Comment fonctionne le scan ?",
            body = "Lorsque vous ajoutez un nouveau lien ou lancez un scan manuel depuis les paramètres, ElnoDor analyse l'URL et, si possible, récupère la page web pour extraire les métadonnées."
        )
        Spacer(Modifier.height(12.dp))
        
        HelpSubtitle("Critères de classification :")
        Spacer(Modifier.height(8.dp))
        // Each criterion is a Pair built with to: the first element is the short heading and the
        // second is its explanation. HelpNumberedList receives them in this order.
        HelpNumberedList(listOf(
            "Analyse de l'URL" to "Le domaine et le chemin sont examinés pour identifier les plateformes connues (YouTube, GitHub, Twitter, etc.).",
            "Balises OpenGraph" to "Les métadonnées og:type, og:title, og:description et og:image sont extraites pour enrichir l'affichage.",
            "Structure HTML" to "La présence de balises <article>, <audio>, <video> influence la classification.",
            "Mots-clés du domaine" to "Les termes comme 'news', 'podcast', 'shop' dans l'URL aident à la catégorisation."
        ))
        Spacer(Modifier.height(12.dp))
        
        // This body is a fixed string, so the tag names it lists, and the menu path in the next
        // card, must be edited by hand if those labels change.
        HelpInfoCard(
            title = "Tags automatiques",
            body = "Lors de la classification, des tags sont automatiquement ajoutés selon le type détecté : 'video', 'article', 'dev', 'podcast', 'music', 'news', 'social', 'repository', 'shopping'. Ces tags permettent de filtrer rapidement par type de contenu."
        )
        
        Spacer(Modifier.height(12.dp))
        HelpInfoCard(
            title = "Lancer un scan manuel",
            body = "Allez dans Paramètres > Maintenance > Scanner et Classer pour analyser tous vos liens existants. Cette opération peut prendre du temps selon le nombre de liens."
        )
    }
}
