/*
 * Runs one bookmark export or import against a Uri and reports on it through the view model's
 * shared _uiState. run picks the direction from mode. Each path sets isLoading, awaits a Result
 * from the view model's exporter or importer, then clears isLoading and writes a French status
 * message.
 */
package com.elnodor.presentation.settings

import android.net.Uri

internal class BookmarkTransferJob(
    private val viewModel: SettingsViewModel,
    private val uri: Uri,
    private val mode: Int
) {
    // Modes 0-2 export bookmarks, any other mode imports them.
    suspend fun run() {
        when {
            mode in 0..2 -> runExport()
            else -> runImport()
        }
    }

    private suspend fun runExport() {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
        // Mode 0 gives CSV and 1 gives HTML; 2 is the only other value that reaches here, so it
        // gives JSON.
        val result = when (mode) {
            0 -> viewModel.bookmarkExporter.exportCsv(uri)
            1 -> viewModel.bookmarkExporter.exportHtml(uri)
            else -> viewModel.bookmarkExporter.exportJson(uri)
        }
        result.onSuccess { count ->
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, message = "$count liens exportés avec succès")
        }.onFailure { error ->
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, message = "Erreur d'export: ${error.message}")
        }
    }

    private suspend fun runImport() {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
        // Mode 3 uses importBookmarks; every other mode outside 0..2, negative values included,
        // uses the JSON importer.
        val result = when (mode) {
            3 -> viewModel.bookmarkImporter.importBookmarks(uri)
            else -> viewModel.bookmarkImporter.importBookmarksFromJson(uri)
        }
        // Success also stores the ImportResult, and later copy calls keep it in state until it is
        // replaced.
        result.onSuccess { ir ->
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, message = "${ir.importedCount} liens importés", importResult = ir)
        }.onFailure { error ->
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, message = "Erreur d'import: ${error.message}")
        }
    }
}
