// Stand-in for Ktor's client engine logger (LOGGER of io.ktor.client.engine; Ktor is not served), on slf4j as Ktor logs.
package plugins

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ClientLogging {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger("io.ktor.client.engine.HttpClientEngine")
}
