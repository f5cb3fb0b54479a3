package app.settings

import a8.n_2
import android.content.Context
import android.content.SharedPreferences
import androidx.navigation.v
import java.io.IOException
import java.security.GeneralSecurityException
import m8.f0_2
import o.t3_2

/**
 * The encrypted preferences open on the first getPrefs call. Kotlin's lazy caches only success, so
 * an IOException or GeneralSecurityException is thrown again on the next access.
 */
class SecretPrefsStore(val context: Context) : TokenManager {

    val prefsLazy = lazy { createEncryptedPrefs(this, v(context)) }

    fun getPrefs(): SharedPreferences = prefsLazy.value

    // Bookmark ID contenant la config Collections
    fun getCollectionsBookmarkId(): Int? {
        // A missing key or any value of 0 or less returns null, so the -1 default never escapes.
        val id = getPrefs().takeIf { it.contains(KEY_COLLECTIONS_BOOKMARK_ID) }?.getInt(KEY_COLLECTIONS_BOOKMARK_ID, -1)
        return id?.takeIf { it > 0 }
    }

    // État dirty de la config Collections
    fun setCollectionsConfigDirty(dirty: Boolean) {
        // apply() persists asynchronously. A read right after this call already sees the new
        // value.
        getPrefs().edit().putBoolean(KEY_COLLECTIONS_CONFIG_DIRTY, dirty).apply()
    }

    // Gemini API Key
    fun getGeminiApiKey(): String? = getPrefs().getString(KEY_GEMINI_API_KEY, null)

    // API Secret
    fun clearApiSecret() {
        getPrefs().edit().remove(KEY_API_SECRET).apply()
    }

    companion object {
        private const val KEY_COLLECTIONS_BOOKMARK_ID = "collections_config_bookmark_id"
        private const val KEY_COLLECTIONS_CONFIG_DIRTY = "collections_config_dirty"
        private const val KEY_GEMINI_API_KEY = "gemini_api_key"
        private const val KEY_API_SECRET = "api_secret"

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun createEncryptedPrefs(store: SecretPrefsStore, masterKey: v): e5.b_2 {
            val context = store.context
            val keyAlias = masterKey.i
            // Read for its side effect of loading the class
            f8.a_2.a
            n_2.h(f8.c_2.b)
            if (!e8.a_2.a()) {
                val factories = arrayOf(b8.f_2(9, a8.c_2::class.java))
                n_2.f(b8.h_2(f0_2::class.java, factories, 8), true)
            }
            b8.a_2.a()
            val applicationContext = context.applicationContext

            // Keyset used to encrypt the preference keys
            val keyBuilder = t3_2()
            keyBuilder.f = a8.b_2.a("AES256_SIV")
            // The check runs after the template is set and before anything is written.
            if (applicationContext == null) {
                throw IllegalArgumentException("need an Android context")
            }
            keyBuilder.a = applicationContext
            keyBuilder.b = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
            keyBuilder.c = "secret_prefs"
            // The URI is built with the required prefix, so this check always passes.
            val keyUri = "android-keystore://$keyAlias"
            if (!keyUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            keyBuilder.d = keyUri
            val keyManager = keyBuilder.a()
            // Keyset access is synchronized on its manager.
            val keyHandle = synchronized(keyManager) {
                keyManager.a.c()
            }

            // Keyset used to encrypt the preference values
            val valueBuilder = t3_2()
            valueBuilder.f = a8.b_2.a("AES256_GCM")
            valueBuilder.a = applicationContext
            valueBuilder.b = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
            valueBuilder.c = "secret_prefs"
            val valueUri = "android-keystore://$keyAlias"
            if (!valueUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            valueBuilder.d = valueUri
            val valueManager = valueBuilder.a()
            val valueHandle = synchronized(valueManager) {
                valueManager.a.c()
            }

            val keyPrimitive = keyHandle.E(a8.c_2::class.java) as a8.c_2
            val valuePrimitive = valueHandle.E(a8.a_2::class.java) as a8.a_2
            // Mode 0 is MODE_PRIVATE.
            val sharedPreferences = applicationContext.getSharedPreferences("secret_prefs", 0)
            return e5.b_2(sharedPreferences, valuePrimitive, keyPrimitive)
        }
    }
}
