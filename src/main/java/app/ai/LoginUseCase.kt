/*
 * Trims and checks a Shaarli URL and secret, then has the repository save them and test the
 * connection.
 */
package app.ai

import app.repository.ShaarliLoginRepository
import com.elnodor.domain.model.Credentials
import domain.AuthRepository

class LoginUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(url: String, secret: String): Result<Boolean> = login(url, secret)

    suspend fun login(url: String, secret: String): Result<Boolean> {
        var cleanUrl = url.trim()
        val cleanSecret = secret.trim()
        
        // Inputs are trimmed first, so whitespace-only values are rejected here.
        if (cleanUrl.isBlank() || cleanSecret.isBlank()) {
            return Result.failure(IllegalArgumentException("URL and Secret cannot be empty"))
        }

        val credentials = Credentials(cleanUrl, cleanSecret)
        // The injected AuthRepository must be a ShaarliLoginRepository; any other type makes the
        // cast throw ClassCastException instead of returning a failed Result.
        return (repository as ShaarliLoginRepository).saveAndTestConnection(credentials, cleanUrl)
    }
}
