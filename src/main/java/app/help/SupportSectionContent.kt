/*
 * Shows support information: an opening question, an info card that describes the app as a client
 * for self-hosted Shaarli instances, and a pointer to the Shaarli project.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SupportSectionContent {
    /**
     * The card takes a title and a body as named arguments; spacing is 16 dp after the question
     * and 12 dp after the card.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
    HelpText(
        "Besoin d'aide supplémentaire ou souhaitez signaler un bug ?",
    )
    Spacer(Modifier.height(16.dp))

    HelpInfoCard(
        title = "À propos de ElnoDor",
        body = "ElnoDor est un client Android pour Shaarli, le gestionnaire de liens personnel open-source. Cette application fonctionne avec votre propre instance Shaarli auto-hébergée.",
    )

    Spacer(Modifier.height(12.dp))

    HelpText(
        "Pour plus d'informations sur Shaarli : github.com/shaarli/Shaarli",
    )
}
}
