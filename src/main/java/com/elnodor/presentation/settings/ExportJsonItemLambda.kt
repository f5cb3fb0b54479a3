/*
 * Renders the JSON export row of the settings list as a lazy-list item. The row shows a code icon,
 * a title and a metadata subtitle, and its click action is built from the export handler held in
 * onExport.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.SettingsItem as settingsItem
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class ExportJsonItemLambda(
    val onExport: ImportBookmarksHandler,
) : Lambda<Unit>(3), @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The row differs from the CSV row only in icon, text and the integer 3 that
        // ExportFileNameAction receives along with the same kind of handler.
        settingsItem(
            icon = Icons.Default.Code,
            title = "Exporter en JSON",
            subtitle = "Format complet avec métadonnées",
            onClick = ExportFileNameAction(onExport, 3)
        )
    }
}
