/*
 * Implements TokenManager on an encrypted preferences file. The file holds the server base URL and
 * API secret, a Gemini API key and model name, and the Collections config bookmark ID and dirty
 * flag. The file and its master key are created on the first getPrefs call, not in the
 * constructor, so IOException or GeneralSecurityException surfaces from that first access. Every
 * read and write goes through getPrefs, and writes use apply, so they return before reaching disk.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

class SecretPrefsStore(override val context: Context) : TokenManager {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build the master key and
     * the encrypted prefs only once.
     */
    val prefsLazy = lazy { createEncryptedPrefs(this, MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()) }

    override fun getPrefs(): SharedPreferences = prefsLazy.value

    // Bookmark ID contenant la config Collections
    fun getCollectionsConfigBookmarkId(): Int? {
        // An absent key gives null, and so does a stored value of 0 or less, including the -1
        // fallback; only positive IDs such as 42 come back.
        val id = getPrefs().takeIf { it.contains(KEY_COLLECTIONS_BOOKMARK_ID) }?.getInt(KEY_COLLECTIONS_BOOKMARK_ID, -1)
        return id?.takeIf { it > 0 }
    }

    // État dirty de la config Collections
    override fun setCollectionsConfigDirty(dirty: Boolean) {
        getPrefs().edit().putBoolean(KEY_COLLECTIONS_CONFIG_DIRTY, dirty).apply()
    }

    // Gemini API Key
    override fun getGeminiApiKey(): String? = getPrefs().getString(KEY_GEMINI_API_KEY, null)

    override fun saveGeminiApiKey(key: String) {
        getPrefs().edit().putString(KEY_GEMINI_API_KEY, key).apply()
    }

    override fun clearGeminiApiKey() {
        getPrefs().edit().remove(KEY_GEMINI_API_KEY).apply()
    }

    /**
     * Without a saved model name, the built-in default is returned, never null.
     */
    override fun getGeminiModel(): String = getPrefs().getString(KEY_GEMINI_MODEL, null) ?: DEFAULT_GEMINI_MODEL

    // Serveur Shaarli
    override fun getToken(): String? = getApiSecret()

    override fun getBaseUrl(): String? = getPrefs().getString(KEY_BASE_URL, null)

    override fun saveBaseUrl(baseUrl: String) {
        getPrefs().edit().putString(KEY_BASE_URL, baseUrl).apply()
    }

    override fun getApiSecret(): String? = getPrefs().getString(KEY_API_SECRET, null)

    override fun saveApiSecret(secret: String) {
        getPrefs().edit().putString(KEY_API_SECRET, secret).apply()
    }

    // API Secret
    override fun clearApiSecret() {
        getPrefs().edit().remove(KEY_API_SECRET).apply()
    }

    companion object {
        private const val KEY_COLLECTIONS_BOOKMARK_ID = "collections_config_bookmark_id"
        private const val KEY_COLLECTIONS_CONFIG_DIRTY = "collections_config_dirty"
        private const val KEY_GEMINI_API_KEY = "gemini_api_key"
        private const val KEY_API_SECRET = "api_secret"
        private const val KEY_BASE_URL = "base_url"
        private const val KEY_GEMINI_MODEL = "gemini_model"
        private const val DEFAULT_GEMINI_MODEL = "gemini-2.5-flash"

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun createEncryptedPrefs(store: SecretPrefsStore, masterKey: MasterKey): SharedPreferences =
            // Keys are encrypted with AES256_SIV (deterministic, so they can be looked up) and
            // values with AES256_GCM, both keysets wrapped by the Android Keystore master key.
            EncryptedSharedPreferences.create(
                store.context,
                "secret_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
    }
}
