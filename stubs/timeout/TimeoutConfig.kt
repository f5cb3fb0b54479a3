// Stand-in for Ktor's HttpTimeout logger holder (Ktor is not served) that ViewModelFunctionReference's last id reads before converting a timeout.
package timeout

import java.util.logging.Logger

object TimeoutConfig {
    @JvmField
    val log: Logger = Logger.getLogger("io.ktor.client.plugins.HttpTimeout")
}
