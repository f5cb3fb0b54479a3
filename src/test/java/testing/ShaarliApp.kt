/*
 * Builds the data layer by hand for tests that talk to a real Shaarli server. Construction starts
 * the server and installs the in-memory keystore that SecretPrefsStore's encryption needs. It then
 * stores the server's URL and secret and wires OkHttp, Moshi, Retrofit, SyncManager and the
 * repository, each built from the ones before. close shuts this object's own in-memory database
 * and stops the server.
 */
package testing

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.coroutine.SyncManager
import app.net.AuthInterceptor
import app.net.BaseUrlInterceptor
import app.net.ServerClock
import app.net.SessionManager
import app.repository.LinkRepositoryImpl
import app.settings.SecretPrefsStore
import app.todo.TodoParser
import com.elnodor.core.di.NetworkModule
import com.elnodor.data.api.ShaarliApi
import com.elnodor.data.dto.LinkDto
import com.elnodor.data.local.database.ShaarliDatabase

/**
 * The app's data side wired as its modules wire it (in-memory Room, encrypted settings, Retrofit
 * with the app's interceptors), logged in to a fresh real Shaarli server.
 */
class ShaarliApp(secret: String = "sync-secret") : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Constructing it blocks until the server's port accepts connections.
     */
    val server = ShaarliServer(secret)
    /**
     * Each ShaarliApp gets its own in-memory database, separate from the app's singleton that
     * freshAppStore clears.
     */
    val db: ShaarliDatabase = Room.inMemoryDatabaseBuilder(context, ShaarliDatabase::class.java).build()
    val tokenManager: SecretPrefsStore
    val api: ShaarliApi
    val syncManager: SyncManager
    val repository: LinkRepositoryImpl

    init {
        // Must run before SecretPrefsStore is built, whose encrypted preferences ask
        // AndroidKeyStore for their keys.
        AndroidKeyStoreStandIn.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        tokenManager = SecretPrefsStore(context)
        // URL and secret are stored before the interceptors that read them from tokenManager are
        // created.
        tokenManager.saveBaseUrl(server.url)
        tokenManager.saveApiSecret(secret)
        val client = NetworkModule.provideOkHttpClient(
            context, AuthInterceptor(tokenManager, SessionManager(), ServerClock()), BaseUrlInterceptor(tokenManager)
        )
        val moshi = NetworkModule.provideMoshi()
        api = NetworkModule.provideShaarliApi(NetworkModule.provideRetrofit(client, moshi))
        syncManager = SyncManager(
            context, db.linkDao(), db.contentDao(), db.collectionDao(), db.linkCheckDao(), TodoParser(), moshi,
            tokenManager, api
        )
        repository = LinkRepositoryImpl(api, db.linkDao(), db.contentDao(), syncManager, moshi)
    }

    /** Every link on the server, as GET /api/v1/links lists them. */
    suspend fun serverLinks(): List<LinkDto> = api.getLinks(0, 100, null, null)

    override fun close() {
        // The database is closed before the server stops.
        db.close()
        server.close()
    }
}
