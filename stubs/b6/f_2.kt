// Stand-in for the merged suspend lambda of Coil's RealImageLoader.execute that CoroutineTask's merged case 0 runs on Dispatchers.Main.immediate: it executes the request on the loader.
package b6

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import m6.i_2

class f_2(
    private val loader: j_2,
    private val request: i_2,
    completion: Continuation<*>?,
    private val type: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loader.executeMain(request, type)
}
