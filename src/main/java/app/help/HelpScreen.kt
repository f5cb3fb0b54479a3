/*
 * Lays out the help screen in a Scaffold, giving the back callback to the top bar and the scaffold
 * padding plus the open-section state to the guide.
 */
package app.help

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.nav.NavCallbacks

/**
 * Écran d'aide : la barre du haut (HelpScreenAppBarContent, avec son bouton retour) et le guide en
 * accordéon (HelpContent). La clé de la section ouverte survit à la rotation ; au départ tout est
 * replié.
 */
@Composable
fun HelpScreen(onNavigateBack: NavCallbacks) {
    // Null means every section is folded; HelpContent gets the state holder itself, not its value.
    val section = rememberSaveable { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = { HelpScreenAppBarContent(onNavigateBack)() },
    ) { paddingValues ->
        HelpContent(paddingValues, section)
    }
}
