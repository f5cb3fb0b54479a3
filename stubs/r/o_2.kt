// Stand-in for biometric's BiometricFragment (its view model field is package-private) as MultiTaskRunnable's merged kind 13 reads it: c0 is its view model, whose client callback receives the result.
package r

import androidx.biometric.BiometricPrompt

class o_2(@JvmField val c0: Model) {
    /** Stand-in for biometric's BiometricViewModel, whose getClientCallback is package-private. */
    class Model(private val clientCallback: BiometricPrompt.AuthenticationCallback) {
        fun getClientCallback(): BiometricPrompt.AuthenticationCallback = clientCallback
    }
}
