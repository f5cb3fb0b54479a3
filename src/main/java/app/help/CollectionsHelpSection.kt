/*
 * Emits, into a caller's Column, the help text for manual and smart collections: an intro line,
 * two HelpInfoCard cards, a subtitle and a bullet list of actions. Each child is added in call
 * order, so the Column stacks them top to bottom, and Spacers of 16, 12, 16 and 8 dp set the gaps
 * between them.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Section d'aide expliquant les collections manuelles et intelligentes.
 */
internal object CollectionsHelpSection {
    /**
     * This is an extension declared inside an object, so it needs both the object and a
     * ColumnScope receiver and can only be called within a Column content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        HelpText("Les collections vous permettent d'organiser vos liens en groupes logiques. Il existe deux types de collections.")
        Spacer(Modifier.height(16.dp))
        
        HelpInfoCard(
            title = "Collections Manuelles",
            body = "Créez des dossiers personnalisés et ajoutez-y des liens manuellement. Idéal pour regrouper des liens par projet, thème ou priorité."
        )
        Spacer(Modifier.height(12.dp))
        
        HelpInfoCard(
            title = "Collections Intelligentes",
            body = "Basées sur une requête de tags, elles se mettent à jour automatiquement. Par exemple, une collection avec la requête 'dev python' affichera tous les liens ayant ces deux tags."
        )
        Spacer(Modifier.height(16.dp))
        
        HelpSubtitle("Gérer les collections :")
        Spacer(Modifier.height(8.dp))
        HelpBulletList(listOf(
            "Créer : Bouton + dans l'écran Collections",
            "Modifier : Menu contextuel (⋮) sur une collection",
            "Supprimer : Menu contextuel > Supprimer",
            "Ajouter des liens : Sélection multiple (appui long) puis icône dossier"
        ))
    }
}
