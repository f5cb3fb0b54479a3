package com.elnodor.presentation.settings

import androidx.compose.runtime.Composable
import app.help.HelpSubtitle
import app.help.HelpText
import app.help.HelpTip
import com.elnodor.presentation.settings.SettingsSection as settingsSection

/**
 * Affiche, selon kind, la section de réglages ou l'élément d'aide avec le texte donné.
 */
internal fun DelegatingComposable(label: String, kind: Int): @Composable () -> Unit = {
    when (kind) {
        // Any kind other than 0, 1 or 2, negatives included, renders a help tip.
        0 -> settingsSection(title = label)
        1 -> HelpSubtitle(text = label)
        2 -> HelpText(text = label)
        else -> HelpTip(text = label)
    }
}
