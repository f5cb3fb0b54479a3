package app.ai

import androidx.test.core.app.ApplicationProvider
import app.net.AuthInterceptor
import app.net.BaseUrlInterceptor
import app.net.ServerClock
import app.net.SessionManager
import app.repository.ShaarliLoginRepository
import app.settings.SecretPrefsStore
import com.elnodor.core.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.ShaarliServer

/** Logging in against the real Shaarli server, through the objects the app's modules build. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var tokenManager: SecretPrefsStore
    private lateinit var sessionManager: SessionManager
    private lateinit var repository: ShaarliLoginRepository
    private lateinit var login: LoginUseCase
    private val servers = mutableListOf<ShaarliServer>()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        tokenManager = SecretPrefsStore(context)
        sessionManager = SessionManager()
        val client = NetworkModule.provideOkHttpClient(
            context, AuthInterceptor(tokenManager, sessionManager, ServerClock()), BaseUrlInterceptor(tokenManager)
        )
        val api = NetworkModule.provideShaarliApi(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
        repository = ShaarliLoginRepository(api, tokenManager)
        login = LoginUseCase(repository)
    }

    @After
    fun stopServers() = servers.forEach { it.close() }

    private fun server(secret: String, path: String? = null) = ShaarliServer(secret, path).also { servers += it }

    @Test
    fun rightSecretIsStoredAndTheServerAnswers() = runBlocking {
        val server = server("right-secret")

        val result = login(" ${server.url} ", "right-secret ")

        assertTrue(result.isSuccess)
        assertEquals(server.url, tokenManager.getBaseUrl())
        assertEquals("right-secret", tokenManager.getToken())
        assertTrue(repository.isConfigured())
    }

    @Test
    fun wrongSecretGivesTheMapped401AndIsNotKept() = runBlocking {
        val server = server("right-secret")

        val result = login(server.url, "wrong-secret")

        assertTrue(result.exceptionOrNull()!!.message!!.startsWith("HTTP 401 - Secret API refuse"))
        assertNull(tokenManager.getApiSecret())
        assertFalse(repository.isConfigured())
        // The interceptor re-signed once, then reported the session as expired.
        assertEquals(Unit, sessionManager.sessionExpired.value)
    }

    @Test
    fun serverUnderAPathIsReachedThroughTheBaseUrl() = runBlocking {
        val server = server("path-secret", "shaarli")

        assertTrue(login(server.url, "path-secret").isSuccess)
    }

    @Test
    fun blankInputFailsWithoutAnyCall() = runBlocking {
        val result = login("  ", "secret")

        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
        assertNull(tokenManager.getBaseUrl())
    }
}
