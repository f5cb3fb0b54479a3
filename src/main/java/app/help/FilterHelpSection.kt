/*
 * Emits the filter help into a caller's Column: an intro, then four groups for sort, period,
 * visibility and tags, and a closing tip. Each group repeats the same pattern: a HelpSubtitle, an
 * 8 dp Spacer, a HelpBulletList of 'Label : explanation' strings and a 12 dp Spacer. A new group
 * should copy this pattern to keep the same spacing.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Section d'aide expliquant les filtres disponibles.
 */
internal object FilterHelpSection {
    /**
     * It needs a ColumnScope receiver as well as this object, so it is called from inside a Column
     * content block.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        HelpText("L'icône filtre dans la barre d'outils donne accès à de nombreuses options pour affiner l'affichage de vos liens.")
        Spacer(Modifier.height(16.dp))
        
        HelpSubtitle("Tri")
        Spacer(Modifier.height(8.dp))
        HelpBulletList(listOf(
            "Plus récent d'abord : Les derniers liens ajoutés en tête",
            "Plus ancien d'abord : Ordre chronologique inversé"
        ))
        Spacer(Modifier.height(12.dp))
        
        HelpSubtitle("Période")
        Spacer(Modifier.height(8.dp))
        HelpBulletList(listOf(
            "Tous les bookmarks : Aucun filtre temporel",
            "Aujourd'hui : Liens ajoutés dans les dernières 24h",
            "Cette semaine : Liens des 7 derniers jours",
            "Ce mois-ci : Liens des 30 derniers jours"
        ))
        Spacer(Modifier.height(12.dp))
        
        HelpSubtitle("Visibilité")
        Spacer(Modifier.height(8.dp))
        HelpBulletList(listOf(
            "Publics et Privés : Affiche tout",
            "Publics uniquement : Liens visibles sur votre Shaarli public",
            "Privés uniquement : Liens cachés du public"
        ))
        Spacer(Modifier.height(12.dp))
        
        HelpSubtitle("Tags")
        Spacer(Modifier.height(8.dp))
        HelpBulletList(listOf(
            "Tous les tags : Pas de filtre par tag",
            "Sans tags : Affiche uniquement les liens non tagués"
        ))
        // This 12 dp Spacer separates the tags group from the tip, which ends the section with no
        // trailing space.
        Spacer(Modifier.height(12.dp))
        HelpTip("Utilisez le bouton 'Réinitialiser les filtres' pour revenir aux paramètres par défaut.")
    }
}
