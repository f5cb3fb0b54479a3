/*
 * Emits the view-style help into a caller's Column: an intro line and three HelpSubsection entries
 * for the list, grid and compact views. Each entry pairs a title, a Material icon and a
 * description.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material.icons.filled.ViewStream
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Section d'aide expliquant les différents styles d'affichage.
 */
internal object ViewStyleHelpSection {
    @Composable
    operator fun ColumnScope.invoke() {
        HelpText("Choisissez le style d'affichage qui correspond à vos préférences via l'icône de vue dans la barre d'outils.")
        Spacer(Modifier.height(16.dp))
        
        // No Spacer sits between the three entries, so any gap between them comes from
        // HelpSubsection itself. Only the intro is followed by an explicit 16 dp Spacer.
        HelpSubsection(
            title = "Vue Liste",
            icon = Icons.Default.ViewStream,
            description = "Affichage détaillé avec titre, description, tags et miniature. Idéal pour parcourir et lire les détails."
        )
        
        // The "2 colonnes" in this description is text only and is not read from any layout
        // setting here.
        HelpSubsection(
            title = "Vue Grille",
            icon = Icons.Default.ViewModule,
            description = "Affichage en cartes sur 2 colonnes avec miniatures proéminentes. Parfait pour les contenus visuels."
        )
        
        HelpSubsection(
            title = "Vue Compacte",
            icon = Icons.Default.ViewList,
            description = "Liste condensée montrant plus de liens à l'écran. Efficace pour un survol rapide."
        )
    }
}
