package settingsui

import androidx.compose.ui.graphics.vector.ImageVector

/** Ce qu'affiche un élément de réglage : icône, titre, sous-titre, et l'action au toucher. */
data class SettingsItemState(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
)
