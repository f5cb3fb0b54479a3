/*
 * Renders the settings row for HTML export, with a title and a format subtitle. An
 * ExportFileNameAction built from the handler passed at construction is given as the row's action.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.ImportBookmarksHandler as j_2
import com.elnodor.presentation.settings.SettingsItem as settingsItem

class ExportHtmlItem(private val exportHandler: j_2) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // ImportJsonItem builds the same action class with 1. Here 0 is passed, and nothing else
        // distinguishes the two rows' actions.
        settingsItem(
            Icons.Default.Language,
            "Exporter en HTML",
            "Format Netscape/Chrome",
            ExportFileNameAction(exportHandler, 0)
        )
    }
}
