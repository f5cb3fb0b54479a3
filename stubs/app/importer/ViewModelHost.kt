// Stand-in for Ktor's OkHttpEngine (Ktor is not served) as ViewModelFunctionReference's last id builds a client with it and SuspendBlock's kind 8 closes it: state is the engine configuration, sharedClient the prototype client whose builder each new client starts from, clients the clients built so far, dispatcherLazy the engine's closeable dispatcher, coroutineContext the engine's job.
package app.importer

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.OkHttpClient

class ViewModelHost(@JvmField val state: Config) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()

    /**
     * This map is unbounded, whereas Ktor's engine keeps its clients in an LRU cache capped by
     * clientCacheSize.
     */
    @JvmField
    val clients: MutableMap<Any, OkHttpClient> = ConcurrentHashMap()

    @JvmField
    val dispatcherLazy: Lazy<ExecutorCoroutineDispatcher> = lazy { Executors.newCachedThreadPool().asCoroutineDispatcher() }

    /** The engine configuration (Ktor's OkHttpConfig): handler configures each client builder. */
    class Config(@JvmField val handler: OkHttpClient.Builder.() -> Unit)

    companion object {
        @JvmField
        val sharedClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    }
}

/** Ktor's OkHttpConfig.config block: it configures a client builder. */
