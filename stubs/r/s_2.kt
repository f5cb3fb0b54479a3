// Stand-in for biometric's BiometricPrompt.AuthenticationResult under its merged name.
package r

typealias s_2 = androidx.biometric.BiometricPrompt.AuthenticationResult
