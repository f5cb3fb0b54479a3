/*
 * Picks the first usable authenticator mask from a fixed preference list and uses it both to
 * report availability and to show a system prompt. authenticate checks the prompt settings itself
 * before building PromptInfo, then runs the prompt with a main-thread executor and hands the
 * outcome to BiometricCallbackAdapter. Nothing is cached, so every call asks BiometricManager
 * again.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.os.ExecutorCompat
import androidx.fragment.app.FragmentActivity as x_2
import com.elnodor.AudioControlAction
import java.util.concurrent.Executor

class BiometricAuthenticator(context: Context) {

    val biometricManager: BiometricManager = BiometricManager.from(context)

    fun getAvailability(): BiometricAvailability {
        val result = findAvailableAuthenticator()
        // Any usable combination counts as available. Only when none is usable does a second query
        // of BIOMETRIC_WEAK | DEVICE_CREDENTIAL pick the failure, and codes other than no hardware
        // or none enrolled become UNAVAILABLE.
        if (result != 0) return BiometricAvailability.AVAILABLE

        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricAvailability.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAvailability.NOT_ENROLLED
            else -> BiometricAvailability.UNAVAILABLE
        }
    }

    /**
     * onError is called only when no combination is usable. Invalid prompt settings throw.
     */
    fun authenticate(activity: x_2, onSuccess: AudioControlAction, onError: (String) -> Unit) {
        val authenticators = findAvailableAuthenticator()
        if (authenticators == 0) {
            onError("Aucune méthode d'authentification disponible")
            return
        }

        val sdkInt = Build.VERSION.SDK_INT
        // getMainExecutor exists only from API 28; on earlier versions a Handler on the main
        // looper is wrapped, so callbacks still arrive on the main thread.
        val executor: Executor = if (sdkInt >= 28) {
            activity.mainExecutor
        } else {
            ExecutorCompat.create(Handler(activity.mainLooper))
        }

        val callback = BiometricCallbackAdapter(onSuccess, onError)

        // A cancel button is set only when the chosen mask lacks the DEVICE_CREDENTIAL bit: 32768
        // gives null, while 15 gives "Annuler".
        val negativeText = if (authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL == 0) "Annuler" else null

        // Prompt info validation
        if (TextUtils.isEmpty("Déverrouiller ElnoDor")) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (!xd.d_2.A(authenticators)) {
            // The numbers are Authenticators bit values, e.g. 32783 is BIOMETRIC_STRONG (15) or'd
            // with DEVICE_CREDENTIAL (32768); any unlisted mask is printed as its decimal value.
            val combination = when (authenticators) {
                15 -> "BIOMETRIC_STRONG"
                255 -> "BIOMETRIC_WEAK"
                32768 -> "DEVICE_CREDENTIAL"
                32783 -> "BIOMETRIC_STRONG | DEVICE_CREDENTIAL"
                33023 -> "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                else -> authenticators.toString()
            }
            throw IllegalArgumentException("Authenticator combination is unsupported on API $sdkInt: $combination")
        }
        val deviceCredentialAllowed = if (authenticators != 0) xd.d_2.z(authenticators) else false
        // Exactly one of a non-empty negativeText and deviceCredentialAllowed may hold; otherwise
        // an IllegalArgumentException is thrown before any prompt is shown.
        if (TextUtils.isEmpty(negativeText) && !deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        if (!TextUtils.isEmpty(negativeText) && deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Déverrouiller ElnoDor")
            .setAllowedAuthenticators(authenticators)
            .apply { if (negativeText != null) setNegativeButtonText(negativeText) }
            .build()

        BiometricPrompt(activity, executor, callback).authenticate(promptInfo)
    }

    /**
     * Candidates are tried in order, from strong biometrics with device credential down to weak
     * biometrics alone. The first that BiometricManager reports as BIOMETRIC_SUCCESS is returned
     * as its bit mask, and 0 means none, which authenticate turns into the onError message.
     */
    fun findAvailableAuthenticator(): Int {
        val combos = listOf(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            BiometricManager.Authenticators.BIOMETRIC_STRONG,
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        return combos.firstOrNull { biometricManager.canAuthenticate(it) == BiometricManager.BIOMETRIC_SUCCESS }
            ?: 0
    }
}
