/*
 * Holds the settings screen's loading flag, status message and last import result.
 */
package com.elnodor.presentation.settings

import app.data.sources.ImportResult

data class SettingsUiState(
    val isLoading: Boolean,
    val message: String?,
    val importResult: ImportResult?
)
