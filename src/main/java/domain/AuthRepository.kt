/*
 * Declares the login contract: a token store, a check for whether an account is set up, and a save
 * that reports the server test as a Result.
 */
package domain

import app.settings.TokenManager
import com.elnodor.domain.model.Credentials

/**
 * The Shaarli account: whether one is set up, and saving one after testing it against the server.
 * ShaarliLoginRepository implements it.
 */
interface AuthRepository {
    val tokenManager: TokenManager

    fun isConfigured(): Boolean

    suspend fun saveAndTestConnection(credentials: Credentials, baseUrl: String): Result<Boolean>
}
