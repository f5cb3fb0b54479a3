/*
 * Renders the CSV export row of the settings list as a lazy-list item. The row shows a table icon,
 * a title and an Excel-compatibility subtitle, and its click action is built from the export
 * handler held in onExport.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.SettingsItem as settingsItem
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class ExportCsvItemLambda(
    val onExport: ImportBookmarksHandler,
) : Lambda<Unit>(3), @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The row differs from the JSON row only in icon, text and the integer 4 that
        // ExportFileNameAction receives along with the same kind of handler.
        settingsItem(
            icon = Icons.Default.TableChart,
            title = "Exporter en CSV",
            subtitle = "Compatible avec Excel",
            onClick = ExportFileNameAction(onExport, 4)
        )
    }
}
