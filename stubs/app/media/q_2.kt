// Stand-in for the name app.media.q_2, under which SuspendLambdaCollector's merged paging branches call PagingData.map (b(data, transform)) and read paging's global logger slot (b, shared.PagingDebug.logger).
package app.media

import androidx.paging.PagingData
import androidx.paging.map

object q_2 {
    /** The installed paging logger, or null. */
    val b: Any?
        get() = shared.PagingDebug.logger

    /** The pages of data with each item transformed. */
    fun <T : Any, R : Any> b(data: PagingData<T>, transform: suspend (T) -> R): PagingData<R> = data.map(transform)
}
