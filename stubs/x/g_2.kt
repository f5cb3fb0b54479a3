// Stand-in for the merged static helpers MultiTaskRunnable calls through this name: f is Guava's Uninterruptibles.getUninterruptibly.
package x

import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.Future

object g_2 {
    /** The future's value, waiting without giving in to interrupts. */
    fun <V> f(future: Future<V>): V = Uninterruptibles.getUninterruptibly(future)
}
