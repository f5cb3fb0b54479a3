/*
 * Bridges BiometricPrompt results to plain callbacks: success runs onSuccess, and errors reach
 * onError as text unless the user or the system cancelled, so closing the prompt stays silent.
 */
package app.settings

import androidx.biometric.BiometricPrompt
import com.elnodor.AudioControlAction
import androidx.biometric.BiometricPrompt.AuthenticationCallback as r_2
import androidx.biometric.BiometricPrompt.AuthenticationResult as s_2

class BiometricCallbackAdapter(
    val onSuccess: AudioControlAction,
    val onError: (String) -> Unit
) : r_2() {

    override fun onAuthenticationSucceeded(result: s_2) {
        onSuccess.invoke()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (errorCode != BiometricPrompt.ERROR_USER_CANCELED &&
            errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON &&
            errorCode != BiometricPrompt.ERROR_CANCELED
        ) {
            onError(errString.toString())
        }
    }

}
