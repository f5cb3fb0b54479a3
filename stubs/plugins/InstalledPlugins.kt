// Stand-in for Ktor's PLUGIN_INSTALLED_LIST key (Ktor is not served): the client attribute that holds the installed plugins.
package plugins

import app.ktor.util.AttributeKey

@JvmField
val installedPluginsKey: AttributeKey = AttributeKey("ApplicationPluginRegistry")
