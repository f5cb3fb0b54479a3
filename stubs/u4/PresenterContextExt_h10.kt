// Stand-in for PagingDataPresenter's main context (u4.a_2.b), on which SuspendLambdaCollector's merged page-event collector presents each event; the stand-in presenter keeps none, so it is the presenter's default, Dispatchers.Main.
package u4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

val a_2.b: CoroutineContext
    get() = Dispatchers.Main
