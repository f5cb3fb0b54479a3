/*
 * Declares get, save and clear calls for the stored secrets and settings; every getter may return
 * null except getGeminiModel.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The Shaarli account (server URL and API secret), the Gemini key and model, and the state of the
 * collections config bookmark, kept in encrypted preferences. SecretPrefsStore implements it.
 */
interface TokenManager {
    val context: Context

    fun getPrefs(): SharedPreferences

    /** The stored API secret; the app counts as logged in while it and the base URL are set. */
    fun getToken(): String?

    fun getBaseUrl(): String?

    fun saveBaseUrl(baseUrl: String)

    /**
     * Nullable, so callers must handle a secret that was never saved or was cleared.
     */
    fun getApiSecret(): String?

    fun saveApiSecret(secret: String)

    fun clearApiSecret()

    fun getGeminiApiKey(): String?

    fun saveGeminiApiKey(key: String)

    fun clearGeminiApiKey()

    /**
     * Non-null, so callers never need a fallback model of their own.
     */
    fun getGeminiModel(): String

    fun setCollectionsConfigDirty(dirty: Boolean)
}
