/*
 * Runs the real login path under Robolectric, aimed at local ShaarliServer instances. setUp wires
 * by hand the same OkHttp client, Retrofit API, secret store and session manager that
 * NetworkModule builds. Each test starts its servers, logs in through LoginViewModel or
 * LoginUseCase, and checks what the secret store kept and what the server answered.
 */
package app.ai

import androidx.test.core.app.ApplicationProvider
import app.net.AuthInterceptor
import app.net.BaseUrlInterceptor
import app.net.ServerClock
import app.net.SessionManager
import android.os.Looper
import androidx.room.Room
import androidx.work.testing.WorkManagerTestInitHelper
import app.coroutine.SyncManager
import app.repository.ShaarliLoginRepository
import app.todo.TodoParser
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.presentation.auth.AuthState
import com.elnodor.presentation.auth.LoginUiState
import com.elnodor.presentation.auth.LoginViewModel
import org.robolectric.Shadows.shadowOf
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
    private lateinit var viewModel: LoginViewModel
    /**
     * Every server a test starts, so stopServers closes them all even when an assertion fails.
     */
    private val servers = mutableListOf<ShaarliServer>()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        tokenManager = SecretPrefsStore(context)
        sessionManager = SessionManager()
        // The interceptors share tokenManager and sessionManager with the test, which reads back
        // what they stored and reported.
        val client = NetworkModule.provideOkHttpClient(
            context, AuthInterceptor(tokenManager, sessionManager, ServerClock()), BaseUrlInterceptor(tokenManager)
        )
        val api = NetworkModule.provideShaarliApi(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
        repository = ShaarliLoginRepository(api, tokenManager)
        login = LoginUseCase(repository)
        // Set up before SyncManager is built, so any WorkManager use in this test gets the test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // An in-memory database, so nothing is left over between tests.
        val db = Room.inMemoryDatabaseBuilder(context, ShaarliDatabase::class.java).build()
        val syncManager = SyncManager(
            context, db.linkDao(), db.contentDao(), db.collectionDao(), db.linkCheckDao(), TodoParser(),
            NetworkModule.provideMoshi(), tokenManager, api
        )
        viewModel = LoginViewModel(login, repository, syncManager)
    }

    /** Logs in as the login screen does and waits for the outcome on the main looper. */
    private fun loginThroughViewModel(url: String, secret: String): AuthState {
        viewModel.login(url, secret)
        val deadline = System.currentTimeMillis() + 15_000
        // Idles the main looper each round so that view-model coroutines resumed on it can run,
        // and sleeps 10 ms so the network threads can progress. If the state is still Idle or
        // Loading after 15 seconds, check throws with "login did not finish".
        while (viewModel.uiState.value.let { it == LoginUiState.Idle || it == LoginUiState.Loading }) {
            check(System.currentTimeMillis() < deadline) { "login did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @After
    fun stopServers() = servers.forEach { it.close() }

    private fun server(secret: String, path: String? = null) = ShaarliServer(secret, path).also { servers += it }

    @Test
    fun rightSecretIsStoredAndTheServerAnswers() = runBlocking {
        val server = server("right-secret")

        // The spaces around the URL and after the secret show that login trims both before storing
        // them.
        assertEquals(LoginUiState.Success, loginThroughViewModel(" ${server.url} ", "right-secret "))
        assertEquals(server.url, tokenManager.getBaseUrl())
        assertEquals("right-secret", tokenManager.getToken())
        assertTrue(repository.isConfigured())
    }

    @Test
    fun wrongSecretGivesTheMapped401AndIsNotKept() = runBlocking {
        val server = server("right-secret")

        // The cast fails the test if the login ended in any state other than Error.
        val state = loginThroughViewModel(server.url, "wrong-secret") as LoginUiState.Error

        assertTrue(state.message.startsWith("HTTP 401 - Secret API refuse"))
        // A refused secret leaves no API secret behind.
        assertNull(tokenManager.getApiSecret())
        assertFalse(repository.isConfigured())
        // The interceptor re-signed once, then reported the session as expired.
        assertEquals(Unit, sessionManager.sessionExpired.value)
    }

    @Test
    fun serverUnderAPathIsReachedThroughTheBaseUrl() = runBlocking {
        // This server listens under /shaarli, so requests reach it only if the base URL keeps that
        // path.
        val server = server("path-secret", "shaarli")

        // Calls LoginUseCase directly, without the view model.
        assertTrue(login(server.url, "path-secret").isSuccess)
    }

    @Test
    fun blankInputFailsWithoutAnyCall() = runBlocking {
        val result = login("  ", "secret")

        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
        // Nothing was stored, so the blank input was refused before any save.
        assertNull(tokenManager.getBaseUrl())
    }
}
