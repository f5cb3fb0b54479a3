/*
 * Builds the help section that describes the side menu as a ColumnScope lambda. It calls HelpText
 * with an explanation of the ☰ drawer, adds a 16 dp gap, then calls HelpSubsection four times: for
 * Collections, Notes, Tags and Paramètres. It only renders explanatory copy and neither opens nor
 * controls the drawer.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.StickyNote2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Nothing here reads the real menu, so the order and wording of these subsections must be kept in
 * step with the drawer by hand. The StickyNote2 icon for Notes matches the one used for the
 * notes-only filter in the content-types section.
 */
val NavigationSectionContent: @Composable ColumnScope.() -> Unit = {
    HelpText(
        text = "Le menu latéral (accessible via l'icône ☰ en haut à gauche) est le centre de navigation de l'application. Il se compose de plusieurs sections organisées en accordéons."
    )

    Spacer(Modifier.height(16.dp))

    HelpSubsection(
        title = "Collections",
        icon = Icons.Filled.Folder,
        description = "Accédez à la gestion complète de vos collections. Créez des dossiers pour organiser vos liens par thème, projet ou catégorie personnalisée."
    )

    HelpSubsection(
        title = "Notes",
        icon = Icons.Filled.StickyNote2,
        description = "Filtrez pour afficher uniquement vos notes personnelles. Les notes sont des entrées sans URL, idéales pour des mémos ou des idées à conserver."
    )

    HelpSubsection(
        title = "Tags",
        icon = Icons.Filled.Label,
        description = "Explorez tous vos tags et voyez leur fréquence d'utilisation. Cliquez sur un tag pour filtrer les liens associés."
    )

    HelpSubsection(
        title = "Paramètres",
        icon = Icons.Filled.Settings,
        description = "Configurez l'application, gérez les exports/imports, synchronisez manuellement et lancez le scan de classification."
    )
}
