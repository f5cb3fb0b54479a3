// Stand-in for Ktor's HttpTimeout logger (Ktor is not served), which CoroutineTask's merged request-timeout killer (case 11) reaches as ga.j0_2.a: i traces a message.
package ga

import java.util.logging.Logger

val j0_2.a: HttpTimeoutLogger
    get() = HttpTimeoutLogger

object HttpTimeoutLogger {
    /**
     * Goes to java.util.logging at FINEST, where Ktor logs through SLF4J at trace level.
     */
    private val logger: Logger = Logger.getLogger("io.ktor.client.plugins.HttpTimeout")

    fun i(message: String) {
        logger.finest(message)
    }
}
