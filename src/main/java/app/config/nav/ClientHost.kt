/*
 * Holds the state that one client shares with the plugins installed into it: the registry it was
 * built from, its attributes, an event monitor, and separate request and response pipelines, each
 * created new for every client.
 */
package app.config.nav

import app.ktor.util.Attributes
import app.ktor.util.Pipeline
import events.Events

/**
 * Client that plugins are installed into: its attributes (the installed plugins among them), the
 * configuration it was built from, its event monitor and its request and response pipelines.
 */
class ClientHost(@JvmField val config: PluginRegistry) {
    @JvmField
    val attributes: Attributes = ta.f_2()

    @JvmField
    val monitor: Events = Events()

    @JvmField
    val requestPipeline: Pipeline = Pipeline()

    @JvmField
    val responsePipeline: Pipeline = Pipeline()
}

/** The receiver of a configuration block such as NavigationInstaller: the client itself. */
typealias InstallScope = ClientHost
