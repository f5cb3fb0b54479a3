// Stand-in for the merged task WorkForegroundUpdater posts (kind 2; the last constructor argument): it hands the work's foreground info to the updater and completes future from the outcome.
package f2

import android.content.Context
import androidx.work.ForegroundInfo
import java.util.UUID
import x5.s_2
import y5.j_2 as SettableFuture

class j_2(
    private val updater: s_2.Updater,
    private val future: SettableFuture<Void>,
    private val id: UUID,
    private val foregroundInfo: ForegroundInfo,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        try {
            future.k(updater.b.setForegroundAsync(context, id, foregroundInfo))
        } catch (throwable: Throwable) {
            future.j(throwable)
        }
    }
}
