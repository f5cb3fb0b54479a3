/*
 * Sends two requests through an OkHttp client that carries the auth interceptor, then reads the
 * issued-at claim from each bearer token the server received. The first response's Date header is
 * the only clock source besides the device, so the second token shows whether ServerClock adopted
 * it.
 */
package app.net

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.settings.SecretPrefsStore
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.json.JSONObject
import testing.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    @Test
    fun tokenIssuedAtFollowsTheServerClock() {
        // Installed before SecretPrefsStore is created and the secret is saved.
        AndroidKeyStoreStandIn.install()
        val tokenManager = SecretPrefsStore(ApplicationProvider.getApplicationContext())
        tokenManager.saveApiSecret("secret")
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(tokenManager, SessionManager(), ServerClock()))
            .build()
        MockWebServer().use { server ->
            // The server's clock is far behind the device's.
            server.enqueue(MockResponse.Builder().addHeader("Date", "Sat, 01 Jan 2000 00:00:00 GMT").build())
            server.enqueue(MockResponse.Builder().build())
            server.start()

            // close() releases each response; the second call goes out only after the first
            // response's Date has been seen.
            client.newCall(Request.Builder().url(server.url("/api/v1/info")).build()).execute().close()
            client.newCall(Request.Builder().url(server.url("/api/v1/info")).build()).execute().close()

            // takeRequest returns the requests in the order they arrived.
            val first = iat(server.takeRequest().headers["Authorization"]!!)
            val second = iat(server.takeRequest().headers["Authorization"]!!)
            // No server time is known yet, so the first token uses the device clock, which is
            // later than the server's date.
            assertTrue(first > 946_684_800L)
            // 2000-01-01T00:00:00Z, minus the 60 s margin, plus the little time since.
            assertTrue(second in 946_684_740L..946_684_745L)
        }
    }

    /**
     * A JWT has a header, a payload and a signature separated by dots; the payload is JSON in
     * URL-safe Base64 without padding.
     */
    private fun iat(header: String): Long {
        val payload = header.removePrefix("Bearer ").split('.')[1]
        return JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING))).getLong("iat")
    }
}
