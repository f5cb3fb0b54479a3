/*
 * Turns the injected launcher into a settings row. The row's click action is an
 * ExportFileNameAction with kind 2, the same action class the export rows use.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.runtime.Composable

/**
 * Settings item that opens the picker for a browser or Shaarli bookmark file (HTML); action 2 of
 * ExportFileNameAction passes the HTML and plain text MIME types.
 */
class ImportBookmarksItem(private val importHandler: ImportBookmarksHandler) {

    /**
     * scope is never read, so the row draws the same in any list item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsItem(
            Icons.Default.FileOpen,
            "Importer depuis HTML",
            "Favoris du navigateur ou export Shaarli",
            ExportFileNameAction(importHandler, 2)
        )
    }
}
