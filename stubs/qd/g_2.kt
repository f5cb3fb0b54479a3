// Stand-in for a merged completion handler that CoroutineTask's merged case 17 builds with kind 3 (paging's cancelableChannelFlow): when the controlling job completes, the producer's channel (t4.y1_2) is closed.
package qd

class g_2(private val captured: Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (captured as t4.y1_2).h.close()
    }
}
