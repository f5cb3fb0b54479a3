/*
 * Renders the settings row for JSON import, with a title and a source subtitle. The handler passed
 * at construction is wrapped in an ExportFileNameAction that serves as the row's action.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.ImportBookmarksHandler as j_2
import com.elnodor.presentation.settings.SettingsItem as settingsItem

class ImportJsonItem(private val importHandler: j_2) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The action is built with 1 here and with 0 in ExportHtmlItem. That number is the only
        // difference between the two constructions.
        settingsItem(
            Icons.Default.UploadFile,
            "Importer depuis JSON",
            "Fichier exporté par ElnoDor",
            ExportFileNameAction(importHandler, 1)
        )
    }
}
