// Stand-in for the Glance layout composable (a modifier and a scoped content) that CapturingLambda's merged restart body calls with its composer (under the name xd.d_2.b); it draws nothing here.
// Also stands in for androidx.biometric's package-private AuthenticatorUtils checks that
// BiometricAuthenticator inlines (A = isSupportedCombination, z = isDeviceCredentialAllowed).
package xd

import android.os.Build
import androidx.biometric.BiometricManager.Authenticators
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier

object d_2 {
    /** Whether BiometricPrompt accepts this set of authenticators on this API level. */
    fun A(authenticators: Int): Boolean = when (authenticators) {
        Authenticators.BIOMETRIC_STRONG, Authenticators.BIOMETRIC_WEAK,
        Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL -> true
        Authenticators.DEVICE_CREDENTIAL -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL ->
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
        else -> authenticators == 0
    }

    /** Whether the set lets the device PIN, pattern or password unlock. */
    fun z(authenticators: Int): Boolean = authenticators and Authenticators.DEVICE_CREDENTIAL != 0

    /**
     * Empty body: the content lambda is never invoked, unlike the Glance layout, which composes
     * its content.
     */
    fun b(modifier: GlanceModifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {}
}
