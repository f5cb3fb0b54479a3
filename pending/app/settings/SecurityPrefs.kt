package app.settings

import android.content.Context
import vc.d1
import vc.y0_2

/**
 * Defaults when nothing is stored: biometrics off, IMMEDIATE lock, lock on startup, no lock on
 * resume.
 */
class SecurityPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("security_prefs", Context.MODE_PRIVATE)

    private val _biometricEnabled =
        d1.c(prefs.getBoolean("biometric_enabled", false))
    val biometricEnabled =
        y0_2(_biometricEnabled)

    private val _lockTimeout = d1.c(
        run {
            // A stored name that is null or not a LockTimeout constant falls back to IMMEDIATE
            // instead of throwing.
            val name = prefs.getString("lock_timeout", "IMMEDIATE") ?: "IMMEDIATE"
            try {
                LockTimeout.valueOf(name)
            } catch (e: Exception) {
                LockTimeout.IMMEDIATE
            }
        }
    )
    val lockTimeout =
        y0_2(_lockTimeout)

    private val _requireOnStartup =
        d1.c(prefs.getBoolean("require_on_startup", true))
    val requireOnStartup =
        y0_2(_requireOnStartup)

    private val _requireOnResume =
        d1.c(prefs.getBoolean("require_on_resume", false))
    val requireOnResume =
        y0_2(_requireOnResume)
}
