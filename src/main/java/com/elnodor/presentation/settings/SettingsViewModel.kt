package com.elnodor.presentation.settings

import app.ai.LinkProcessor
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.dao.LinkDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import domain.AuthRepository
import com.elnodor.domain.model.Credentials
import app.settings.BiometricAuthenticator
import app.settings.HiddenTagsStore
import app.settings.SecurityPrefs
import app.settings.TimezonePrefs
import app.settings.TokenManager
import app.coroutine.SyncManager
import theme.ThemePreferences
import app.data.sources.BookmarkImporter
import app.data.sources.LinkExporter
import javax.inject.Inject

/**
 * # SettingsViewModel
 *
 * ViewModel for the settings screen.
 *
 * ## Responsibilities
 * - Bookmark import (JSON, HTML)
 * - Bookmark export (JSON, CSV, HTML)
 * - Bookmark classification
 * - Dead link checking through background work
 * - Manual synchronization triggers
 * - Gemini API key and Shaarli credentials
 *
 * ## State Management
 * Uses StateFlow for reactive UI updates.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val bookmarkExporter: LinkExporter,
    val bookmarkImporter: BookmarkImporter,
    val syncManager: SyncManager,
    val linkDao: LinkDao,
    val classifyBookmarksUseCase: LinkProcessor,
    private val tokenManager: TokenManager,
    val authRepository: AuthRepository,
    val workManager: androidx.work.WorkManager,
    val themePreferences: ThemePreferences,
    val securityPreferences: SecurityPrefs,  // Security settings
    val biometricAuthManager: BiometricAuthenticator,  // Biometric authentication
    val timezonePreferences: TimezonePrefs,  // Timezone preferences
    val hiddenTagsPreferences: HiddenTagsStore  // Hidden tags
) : ViewModel() {

    val _uiState = MutableStateFlow(SettingsUiState(isLoading = false, message = null, importResult = null))
    val uiState = _uiState.asStateFlow()

    /**
     * Placeholder label shown until the sync observer publishes a real status.
     */
    val _syncStatus = MutableStateFlow<SyncStatus2>(SyncedStatus("Jamais"))
    val syncStatus = _syncStatus.asStateFlow()

    // Load API key from the token manager
    private val _geminiApiKey = MutableStateFlow(tokenManager.getGeminiApiKey() ?: "")
    /**
     * These fields are read from the token manager once, at construction, and are empty when
     * nothing is stored; edits change only the flows until a save call.
     */
    val geminiApiKey = _geminiApiKey.asStateFlow()

    // Shaarli credentials - loaded from the token manager
    private val _shaarliUrl = MutableStateFlow(tokenManager.getBaseUrl() ?: "")
    val shaarliUrl = _shaarliUrl.asStateFlow()

    private val _shaarliSecret = MutableStateFlow(tokenManager.getApiSecret() ?: "")
    val shaarliSecret = _shaarliSecret.asStateFlow()

    // UI state for credentials operation
    val _isSavingCredentials = MutableStateFlow(false)
    val isSavingCredentials = _isSavingCredentials.asStateFlow()

    // Dead link checker dashboard

    // SELECT COUNT(*) FROM links WHERE url NOT LIKE 'note://%'
    val totalBookmarks = linkDao.getTotalBookmarksCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // SELECT COUNT(*) FROM links WHERE url NOT LIKE 'note://%' AND last_health_check > 0
    val testedBookmarks = linkDao.getTestedBookmarksCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // SELECT COUNT(*) FROM links WHERE link_check_status = 'BROKEN'
    val deadLinksCount = linkDao.getDeadLinksCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // SELECT COUNT(*) FROM links WHERE link_check_status = 'PENDING'
    val pendingLinksCount = linkDao.getPendingLinksCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // SELECT MAX(last_health_check) FROM links WHERE last_health_check > 0
    val lastHealthCheckTime = linkDao.getLastHealthCheckTime()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Track if health check is running
    val _isHealthCheckRunning = MutableStateFlow(false)
    val isHealthCheckRunning = _isHealthCheckRunning.asStateFlow()

    /**
     * Both observers start with the ViewModel and are cancelled when viewModelScope is cleared.
     */
    init {
        // Observe sync status
        observeSyncStatus()

        // Observe health check work status changes
        observeHealthCheckWork()
    }

    /**
     * Observe sync status
     */
    private fun observeSyncStatus() {
        viewModelScope.launch {
            LinkScanCoroutine(1, this@SettingsViewModel).run()
        }
    }

    /**
     * Observe the health check work status
     *
     * Updates UI when health check starts/completes
     */
    private fun observeHealthCheckWork() {
        viewModelScope.launch {
            LinkScanCoroutine(0, this@SettingsViewModel).run()
        }
    }

    /**
     * Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared before it
     * returns.
     */
    fun triggerManualSync() {
        viewModelScope.launch {
            (SettingsActionLambda2(this@SettingsViewModel, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * Start a dead link check in the background
     */
    fun triggerHealthCheck() {
        viewModelScope.launch {
            (SettingsActionLambda2(this@SettingsViewModel, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * Scan and classify unclassified bookmarks
     */
    fun scanAndClassify() {
        viewModelScope.launch {
            LinkScanCoroutine(2, this@SettingsViewModel).run()
        }
    }

    /**
     * Import bookmarks from JSON file
     */
    fun importFromJson(uri: Uri) {
        viewModelScope.launch {
            BookmarkTransferJob(this@SettingsViewModel, uri, 4).run()
        }
    }

    /**
     * Import bookmarks from HTML file
     */
    fun importFromHtml(uri: Uri) {
        viewModelScope.launch {
            BookmarkTransferJob(this@SettingsViewModel, uri, 3).run()
        }
    }

    /**
     * Export bookmarks to JSON file
     */
    fun exportToJson(uri: Uri) {
        viewModelScope.launch {
            BookmarkTransferJob(this@SettingsViewModel, uri, 2).run()
        }
    }

    /**
     * Export bookmarks to CSV file
     */
    fun exportToCsv(uri: Uri) {
        viewModelScope.launch {
            BookmarkTransferJob(this@SettingsViewModel, uri, 0).run()
        }
    }

    /**
     * Export bookmarks to HTML file
     */
    fun exportToHtml(uri: Uri) {
        viewModelScope.launch {
            BookmarkTransferJob(this@SettingsViewModel, uri, 1).run()
        }
    }

    /**
     * Clear any displayed message
     */
    fun clearMessage() {
        _uiState.value = _uiState.value.copy(message = null)
    }

    /**
     * Clear import result dialog
     */
    fun clearImportResult() {
        _uiState.value = _uiState.value.copy(importResult = null)
    }

    /** Update Gemini API key (without saving) */
    fun updateGeminiApiKey(apiKey: String) {
        _geminiApiKey.value = apiKey
    }

    /**
     * Save Gemini API key, or remove it when blank
     */
    fun saveGeminiApiKey() {
        // Only the stored key is trimmed; the field keeps what was typed. A blank key removes the
        // stored one instead of saving an empty value.
        val apiKey = _geminiApiKey.value.trim()
        if (apiKey.isNotBlank()) {
            tokenManager.saveGeminiApiKey(apiKey)
            _uiState.value = _uiState.value.copy(message = "Clé API Gemini sauvegardée")
        } else {
            // Clear if empty
            tokenManager.clearGeminiApiKey()
            _uiState.value = _uiState.value.copy(message = "Clé API Gemini supprimée")
        }
    }

    /**
     * Check if a Gemini API key is configured
     */
    fun isGeminiApiKeyConfigured(): Boolean {
        // Checks the stored key, not the edited field, so unsaved edits do not count.
        return !tokenManager.getGeminiApiKey().isNullOrBlank()
    }

    // ========== Shaarli Credentials ==========

    /** Check if a Shaarli account is configured */
    fun isShaarliAccountConfigured(): Boolean {
        return authRepository.isConfigured()
    }

    /** Update Shaarli API secret (without saving) */
    fun updateShaarliSecret(secret: String) {
        _shaarliSecret.value = secret
    }

    /** Update Shaarli URL (without saving) */
    fun updateShaarliUrl(url: String) {
        _shaarliUrl.value = url
    }

    /**
     * Both values are trimmed and must be non-blank; otherwise only a message is shown and no
     * login is attempted.
     */
    fun saveShaarliCredentials() {
        val url = _shaarliUrl.value.trim()
        val secret = _shaarliSecret.value.trim()

        if (url.isNotBlank() && secret.isNotBlank()) {
            viewModelScope.launch {
                saveAndTestConnection(url, secret)
            }
        } else {
            _uiState.value = _uiState.value.copy(message = "URL et secret API requis")
        }
    }

    /**
     * Save Shaarli credentials and test connection
     */
    private suspend fun saveAndTestConnection(url: String, secret: String) {
        // The saving flag and the loading state are raised before the login call and cleared after
        // either outcome.
        _isSavingCredentials.value = true
        _uiState.value = _uiState.value.copy(isLoading = true, message = "Test de connexion...")

        // A failure comes back inside the returned Result, and fold maps each outcome to one
        // message.
        val result = authRepository.saveAndTestConnection(Credentials(url, secret), url)

        result.fold(
            onSuccess = {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    message = "Connexion réussie ! Identifiants sauvegardés."
                )
            },
            onFailure = { error ->
                // Don't clear existing credentials - just show error
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    message = "Échec de connexion: ${error.message}"
                )
            }
        )

        _isSavingCredentials.value = false
    }

    /** Log out from Shaarli and clear the API secret */
    fun logoutShaarli() {
        // Only the secret field is emptied; the URL stays filled in for the next login.
        authRepository.tokenManager.clearApiSecret()
        _shaarliSecret.value = ""
        _uiState.value = _uiState.value.copy(message = "Déconnecté")
    }
}
