/*
 * Signs outgoing OkHttp requests with an HS512 JWT bearer token derived from the stored
 * api_secret, timed by ServerClock. Requests go out unsigned when no secret is stored. Each signed
 * response updates ServerClock. A 401 triggers one re-signed retry, and a second 401 signals
 * sessionExpired.
 */
package app.net

import android.os.SystemClock
import android.util.Base64
import app.settings.TokenManager
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val tokenManager: TokenManager,
    private val sessionManager: SessionManager,
    private val serverClock: ServerClock
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val apiSecret = tokenManager.getPrefs().getString("api_secret", null)

        // With a missing or blank secret, the request is forwarded untouched and ServerClock is
        // not updated.
        if (apiSecret.isNullOrBlank()) {
            return chain.proceed(request)
        }

        val signedRequest = signRequest(request, apiSecret)
        val response = chain.proceed(signedRequest)
        // The clock is updated before the 401 check, so the retry's token can use the Date header
        // from the rejected response.
        serverClock.updateFromResponse(response)

        if (response.code == 401) {
            // The first response is closed before proceeding again so that its connection is
            // released.
            response.close()
            // Re-sign with fresh timestamp and retry once
            val retryRequest = signRequest(request, apiSecret)
            val retryResponse = chain.proceed(retryRequest)
            serverClock.updateFromResponse(retryResponse)
            if (retryResponse.code == 401) {
                sessionManager.sessionExpired.value = Unit
            }
            return retryResponse
        }

        return response
    }

    private fun signRequest(request: Request, apiSecret: String): Request {
        // Server time is the last Date header plus the monotonic time elapsed since it was
        // received. For example, a header reading 10:00:00 that was received 5000 ms ago gives
        // 10:00:05. Without a sync, the device wall clock is used.
        val nowSeconds = if (serverClock.serverTimeMillis != 0L && serverClock.isSynced) {
            val elapsed = SystemClock.elapsedRealtime() - serverClock.elapsedRealtimeAtSync
            (serverClock.serverTimeMillis + elapsed) / 1000
        } else {
            System.currentTimeMillis() / 1000
        }
        // iat is set 60 seconds before the estimated current time; for example, a nowSeconds of
        // 1000 gives an iat of 940.
        val iat = nowSeconds - 60

        val header = """{"typ":"JWT","alg":"HS512"}"""
        val payload = """{"iat":$iat}"""

        val headerB64 = Base64.encodeToString(
            header.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val payloadB64 = Base64.encodeToString(
            payload.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

        val signingInput = "$headerB64.$payloadB64"
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(apiSecret.toByteArray(Charsets.UTF_8), "HmacSHA512"))
        val signature = mac.doFinal(signingInput.toByteArray(Charsets.UTF_8))
        val signatureB64 = Base64.encodeToString(
            signature, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

        val token = "$headerB64.$payloadB64.$signatureB64"
        return request.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }
}
