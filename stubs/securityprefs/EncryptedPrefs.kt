// Stand-in for the name EncryptedPrefs, under which app/repository/LambdaDispatcher.kt names security-crypto's EncryptedSharedPreferences.
package securityprefs

typealias EncryptedPrefs = androidx.security.crypto.EncryptedSharedPreferences
