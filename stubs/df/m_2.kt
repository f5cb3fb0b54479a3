// Stand-in for Retrofit's ExecutorCallbackCall (package-private in DefaultCallAdapterFactory): the call that TaggedDispatcher's adapter wraps together with its callback executor.
package df

import java.util.concurrent.Executor
import retrofit2.Call

/**
 * This is not a Call, unlike Retrofit's class.
 */
class m_2(@JvmField val callbackExecutor: Executor, @JvmField val delegate: Call<*>)
