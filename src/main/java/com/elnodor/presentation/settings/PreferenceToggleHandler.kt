/*
 * Maps an integer kind to one boolean security preference key and its observable state, writing
 * the new value to the preferences and then to the state. The UI reacts without reading storage
 * again.
 */
package com.elnodor.presentation.settings

import app.settings.SecurityPrefs

// Persists a security toggle and publishes it to its state (kind: 0=biometric, 1=startup, else=resume)
class PreferenceToggleHandler(
    private val state: SecurityPrefs,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Any kind other than 0 or 1 falls to the resume flag, so both 2 and -1 write
        // require_on_resume.
        when (kind) {
            0 -> {
                // apply() returns before the write is committed, so the state update below takes
                // effect at once.
                state.prefs.edit().putBoolean("biometric_enabled", value).apply()
                state.biometricEnabledState.value = value
            }

            1 -> {
                state.prefs.edit().putBoolean("require_on_startup", value).apply()
                state.requireOnStartupState.value = value
            }

            else -> {
                state.prefs.edit().putBoolean("require_on_resume", value).apply()
                state.requireOnResumeState.value = value
            }
        }
    }
}
