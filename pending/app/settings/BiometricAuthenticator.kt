package app.settings

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.m0_2
import androidx.fragment.app.x_2
import androidx.lifecycle.b1_2
import com.elnodor.AudioControlAction
import com.elnodor.R
import df.k0_2
import i1.n_2
import java.util.concurrent.Executor
import ai.config.k

class BiometricAuthenticator(context: Context) {

    val biometricManager: k = k(n_2(context, 3))

    /**
     * Any usable combination means AVAILABLE. Otherwise the reason comes from probing weak
     * biometrics plus device credential, and every other status maps to UNAVAILABLE.
     */
    fun getAvailability(): BiometricAvailability {
        val result = findAvailableAuthenticator()
        if (result != 0) return BiometricAvailability.AVAILABLE

        return when (biometricManager.r(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricAvailability.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAvailability.NOT_ENROLLED
            else -> BiometricAvailability.UNAVAILABLE
        }
    }

    /**
     * onError is called only when no combination is usable. Invalid prompt settings throw, and
     * fragment problems are only logged.
     */
    fun authenticate(activity: x_2, onSuccess: AudioControlAction, onError: (String) -> Unit) {
        val authenticators = findAvailableAuthenticator()
        if (authenticators == 0) {
            onError("Aucune méthode d'authentification disponible")
            return
        }

        val sdkInt = Build.VERSION.SDK_INT
        // From API 28 the activity's main executor is used. Before that, a Handler on the main
        // looper is used.
        val executor: Executor = if (sdkInt >= 28) {
            h0.e_2.a(activity)
        } else {
            k0_2(Handler(activity.mainLooper), 1)
        }

        val callback = BiometricCallbackAdapter(onSuccess, onError)

        // The negative button is set only when device credential is not allowed, because the
        // checks below reject both together.
        val negativeText = if (authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL == 0) "Annuler" else null

        // Prompt info validation
        if (TextUtils.isEmpty("Déverrouiller ElnoDor")) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // The numbers are the authenticator bit values, for example BIOMETRIC_STRONG 15 |
        // DEVICE_CREDENTIAL 32768 = 32783.
        if (!xd.d_2.A(authenticators)) {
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
        // Zero authenticators count as device credential not allowed.
        val deviceCredentialAllowed = if (authenticators != 0) xd.d_2.z(authenticators) else false
        if (TextUtils.isEmpty(negativeText) && !deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        if (!TextUtils.isEmpty(negativeText) && deviceCredentialAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }

        val promptInfo = r.u_2(negativeText, authenticators)

        val fragmentManager: m0_2? = activity.supportFragmentManager
        val model = b1_2(activity).a(BiometricViewModel::class.java) as BiometricViewModel
        // Executor and callback go on the shared view model before the fragment checks, so they
        // are replaced even when launch is abandoned.
        model.setClientExecutor(executor)
        model.setClientCallback(callback)
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        // After onSaveInstanceState the fragment transaction below could not be committed, so the
        // call stops here.
        if (fragmentManager.L()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }

        // Reuse the prompt fragment if it is already attached
        var fragment = fragmentManager.B("androidx.biometric.BiometricFragment") as r.o_2?
        if (fragment == null) {
            // Added under the same tag the lookup uses, so later calls reuse this fragment.
            fragment = r.o_2()
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1)
            transaction.d(true)
            fragmentManager.y(true)
            fragmentManager.C()
        }
        val fragmentActivity = fragment.c()
        if (fragmentActivity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            return
        }
        fragment.c0.setPromptInfo(promptInfo)
        // Before API 30, strong-only (15) gets a crypto object from xd.l.n(). Zero is compared as
        // 255 here, so it never gets one.
        if (sdkInt < 30 && (if (authenticators == 0) 255 else authenticators) == 15) {
            fragment.c0.setCryptoObject(xd.l.n())
        } else {
            fragment.c0.setCryptoObject(null)
        }
        if (fragment.L()) {
            fragment.c0.setNegativeButtonTextOverride(fragment.h(R.string.confirm_device_credential_password))
        } else {
            fragment.c0.setNegativeButtonTextOverride(null)
        }
        // When weak biometrics report a status other than success (0), the prompt is not shown.
        // The model awaits a result and fragment.N() runs instead.
        if (fragment.L() && k(n_2(fragmentActivity, 3)).r(255) != 0) {
            fragment.c0.setAwaitingResult(true)
            fragment.N()
            return
        }
        if (fragment.c0.isDelayingPrompt()) {
            // A delayed prompt is retried after 600 ms rather than shown now.
            fragment.b0.postDelayed(r.n_2(fragment), 600L)
            return
        }
        fragment.S()
    }

    /**
     * Returns the first usable combination, strongest first, or 0 when none is usable. A device
     * with only a PIN returns DEVICE_CREDENTIAL (32768).
     */
    fun findAvailableAuthenticator(): Int {
        val combos = listOf(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            BiometricManager.Authenticators.BIOMETRIC_STRONG,
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        return combos.firstOrNull { biometricManager.r(it) == BiometricManager.BIOMETRIC_SUCCESS }
            ?: 0
    }
}
