// Stand-in for ktor's OkHttp engine (ktor-client-okhttp is not served), with only the fields the merged lambdas in app/repository/LambdaDispatcher.kt read.
package okhttpengine

import kotlinx.coroutines.CoroutineDispatcher

/** An HTTP engine: its configuration and the dispatcher, made on first use, its calls run on. */
class HttpEngine(
    @JvmField val config: Any,
    @JvmField val dispatcherLazy: Lazy<CoroutineDispatcher>,
)
