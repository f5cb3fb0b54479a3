package com.elnodor.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import domain.AuthRepository
import app.coroutine.SyncManager
import app.ai.LoginUseCase
import app.task.CoroutineTask

@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val loginUseCase: LoginUseCase,
    private val authRepository: AuthRepository,
    internal val syncManager: SyncManager
) : ViewModel() {

    internal val _uiState = MutableStateFlow<AuthState>(LoginUiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * Runs at construction, so uiState already reflects saved configuration before any screen
     * collects it.
     */
    init {
        checkLoginStatus()
    }

    private fun checkLoginStatus() {
        if (authRepository.isConfigured()) {
            // Background sync is scheduled only once the repository reports a configured account.
            syncManager.scheduleSyncWork()
            _uiState.value = LoginUiState.Success
        } else {
            // Check if any previous URL exists
            val prevUrl = authRepository.tokenManager.getPrefs().getString("base_url", null)
            if (!prevUrl.isNullOrBlank()) {
                _uiState.value = LoginUiState.Idle
            }
        }
    }

    fun getInitialUrl(): String {
        // Reads the same "base_url" key as checkLoginStatus and falls back to the default address
        // when nothing is saved.
        return authRepository.tokenManager.getPrefs().getString("base_url", null) ?: "https://links.example"
    }

    fun login(url: String, secret: String) {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared. CoroutineTask's
        // case 3 holds the body: Loading during the call, then sync and Success, or the Error.
        viewModelScope.launch { CoroutineTask(this@LoginViewModel, url, secret, 3).invoke(this) }
    }
}
