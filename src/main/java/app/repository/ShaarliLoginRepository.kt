package app.repository

import domain.AuthRepository
import app.settings.TokenManager
import com.elnodor.data.api.ShaarliApi
import com.elnodor.domain.model.Credentials
import retrofit2.HttpException
import java.io.IOException

/**
 * Implémentation concrète de [AuthRepository].
 *
 * Les erreurs HTTP (401, 403, 404 et autres) sont converties en messages explicites
 * sans faire crasher l'application.
 */
public class ShaarliLoginRepository(
    private val api: ShaarliApi,
    override val tokenManager: TokenManager
) : AuthRepository {

    /**
     * Vérifie si un secret ET une URL serveur sont stockés.
     */
    public override fun isConfigured(): Boolean {
        // Both values must be non-blank. A stored secret without a URL counts as not configured.
        val secret = tokenManager.getApiSecret()
        return !secret.isNullOrBlank() && !tokenManager.getBaseUrl().isNullOrBlank()
    }

    /**
     * Sauvegarde l'URL de base et le secret, puis teste la connexion auprès de l'API.
     * Le secret est effacé en cas d'erreur HTTP ou inattendue (pas en cas d'erreur réseau).
     */
    public override suspend fun saveAndTestConnection(credentials: Credentials, baseUrl: String): kotlin.Result<Boolean> {
        // Sauvegarde de l'URL du serveur (sans ajout automatique de path).
        tokenManager.saveBaseUrl(baseUrl)

        // Sauvegarde provisoire du secret avant le test de connexion.
        tokenManager.saveApiSecret(credentials.secret)
        
        // Tentative de validation/connexion immédiate auprès de l'API.
        return try {
            // Teste la connexion avec une requête legere.
            api.getInfo()
            // Any getInfo call that returns without an exception counts as success. The response
            // body is not inspected.
            Result.success(true)
        } catch (e: HttpException) {
            // Only the secret is removed and the base URL stays saved, so isConfigured then
            // returns false.
            tokenManager.clearApiSecret() // Efface immédiatement si erreur HTTP
            e.printStackTrace()
            val code = e.code()
            val message = when (code) {
                // 401 and 403 share the same message about the secret.
                401, 403 -> "HTTP $code - Secret API refuse. L'application a deja reessaye avec " +
                    "l'horloge du serveur : un 401 persistant signifie que le secret saisi ne " +
                    "correspond plus a celui affiche ACTUELLEMENT dans Shaarli. Copie le champ « Secret API » " +
                    "de Shaarli (Configuration -> Securite) : ce n'est PAS ton mot de passe de connexion. Si tu as " +
                    "utilise « Deconnexion de tous les appareils », le secret a ete regenere et il faut ressaisir le nouveau."
                404 -> "HTTP 404 - API introuvable a cette URL. Verifie le chemin d'installation (ex: https://serveur.com/shaarli) et que l'API est activee dans Shaarli (Configuration -> Securite -> Activer l'API)."
                else -> "HTTP $code - ${e.message() ?: "erreur serveur"}"
            }
            Result.failure(Exception(message))
        } catch (e: IOException) {
            // Network failures keep the saved secret, so isConfigured stays true.
            e.printStackTrace()
            Result.failure(Exception("Serveur injoignable (${e.message}). Verifie l'URL et la connexion réseau."))
        } catch (e: Exception) {
            // This clause must stay last. HttpException and IOException are also Exceptions and
            // would otherwise be caught here.
            tokenManager.clearApiSecret() // Efface immédiatement si autre erreur
            e.printStackTrace()
            // The exception is returned as is, without an added message.
            Result.failure(e)
        }
    }

}
