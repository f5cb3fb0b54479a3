/*
 * Holds a client's plugin setup state: chained configuration blocks per plugin key, one setup
 * action per key, and flags for default transformers and redirects. Each install chains its
 * configure block onto any earlier one for that key.
 */
package app.config.nav

import app.ktor.util.DevelopmentMode
import plugins.ClientPlugin

class PluginRegistry {
    @JvmField
    val setupActions: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    val configurations: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    val supportedAttributes: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    var useDefaultTransformers: Boolean = true

    @JvmField
    var followRedirects: Boolean = true

    @JvmField
    val debugModeEnabled: Boolean = DevelopmentMode.DEVELOPMENT

    @Suppress("UNCHECKED_CAST")
    fun install(plugin: ClientPlugin, configure: (Any?) -> Any?) {
        val key = plugin.key
        val configureAction = configurations[key] as ((Any?) -> Any?)?
        // chains the earlier configuration block with the new one
        configurations[plugin.key] = DispatchLambda(0, configureAction, configure)
        val installedKey = plugin.key
        // Repeated installs of one key keep the first setup action; only the configuration chain
        // grows.
        if (setupActions.containsKey(installedKey)) {
            return
        }
        setupActions[plugin.key] = DispatchLambda2(plugin, 0)
    }
}
