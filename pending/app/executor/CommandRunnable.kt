/*
 * Runs one step chosen by kind: kind 0 fills a ResultFuture from an ErrorCause, cancelling it if
 * that source's future holds CancelledState; any other kind runs the command, then calls
 * scheduleNext.
 */
package app.executor

import app.future.CancelledState
import app.future.ResultFuture

class CommandRunnable(
    private val command: Runnable,
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = command as ErrorCause
                val future = target as ResultFuture<Any?>
                if (f.future.value is CancelledState) {
                    future.cancel(true)
                } else {
                    future.set(f.resultSource.produce())
                }
            }
            else -> {
                val scheduler = target as ExpandedCardContent
                try {
                    command.run()
                } finally {
                    // In finally, so the next step is scheduled even when the command throws.
                    scheduler.scheduleNext()
                }
            }
        }
    }
}
