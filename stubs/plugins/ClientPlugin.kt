// Stand-in for Ktor's HttpClientPlugin (Ktor is not served), as PluginRegistry and the merged install of app/config/nav/DispatchLambda2.kt use it.
package plugins

import app.ktor.util.AttributeKey

interface ClientPlugin {
    /** The key the installed plugin is stored under. */
    val key: AttributeKey

    /** Builds the plugin from its configuration block. */
    fun prepare(block: (Any?) -> Any?): Any

    /** Installs plugin into the client scope. */
    fun install(plugin: Any, scope: Any)
}
