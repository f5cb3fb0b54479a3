/*
 * Starts biometric authentication on its own the first time the observed lifecycle reaches
 * ON_RESUME, routing the authenticator's callback and any thrown exception into errorMessage.
 */
package com.elnodor.presentation.auth

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elnodor.AudioControlAction
import app.settings.BiometricAuthenticator
import app.settings.BiometricAvailability

class BiometricLifecycleObserver(
    private val biometricAuthManager: BiometricAuthenticator,
    private val activity: FragmentActivity,
    private val promptInfo: AudioControlAction,
    private val hasTriedOnce: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && !hasTriedOnce.value) {
            // The flag is set before the availability check, so later resumes never prompt again,
            // even when biometrics were unavailable.
            hasTriedOnce.value = true
            if (biometricAuthManager.getAvailability() == BiometricAvailability.AVAILABLE) {
                try {
                    biometricAuthManager.authenticate(activity, promptInfo, StateValueSetter(errorMessage))
                } catch (e: Exception) {
                    // A null exception message falls back to a generic French text.
                    errorMessage.value = e.message ?: "Erreur d'authentification"
                }
            }
        }
    }
}
