/*
 * Loads four security settings once from the "security_prefs" file into MutableStateFlows, each
 * also exposed read-only. Defaults are biometrics off, lock timeout IMMEDIATE, unlock required on
 * startup and not on resume.
 */
package app.settings

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SecurityPrefs(context: Context) {

    val prefs = context.getSharedPreferences("security_prefs", Context.MODE_PRIVATE)

    val biometricEnabledState =
        MutableStateFlow(prefs.getBoolean("biometric_enabled", false))
    val biometricEnabledFlow =
        biometricEnabledState.asStateFlow()

    val lockTimeoutState = MutableStateFlow(
        run {
            val name = prefs.getString("lock_timeout", "IMMEDIATE") ?: "IMMEDIATE"
            // A stored name that is not a LockTimeout constant makes valueOf throw, and the
            // setting falls back to IMMEDIATE.
            try {
                LockTimeout.valueOf(name)
            } catch (e: Exception) {
                LockTimeout.IMMEDIATE
            }
        }
    )
    val lockTimeoutFlow =
        lockTimeoutState.asStateFlow()

    val requireOnStartupState =
        MutableStateFlow(prefs.getBoolean("require_on_startup", true))
    val requireOnStartupFlow =
        requireOnStartupState.asStateFlow()

    val requireOnResumeState =
        MutableStateFlow(prefs.getBoolean("require_on_resume", false))
    val requireOnResumeFlow =
        requireOnResumeState.asStateFlow()
}
