/*
 * Draws the export section header in a lazy settings list as a 16 dp gap above the shared section
 * title "Export".
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.settings.SettingsSection as settingsSection

object ExportHeaderItem {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Without this spacer the header would sit directly against the last row of the previous
        // section.
        Spacer(Modifier.height(16.dp))
        settingsSection("Export")
    }

    /** This header as a list item content, for ApiKeyFieldLambdas. */
    @JvmField
    val instance: @Composable (LazyItemScope) -> Unit = { invoke(it) }
}
