// Stand-in for the private keys of Glance's GlanceAppWidgetManager (the stored list of receivers, and the prefix of each receiver's provider key), as AddLinkSuspendLambda's merged provider bookkeeping reads them.
package q1

import androidx.datastore.preferences.core.stringSetPreferencesKey

object n0_2 {
    /** Key of the set of known receiver class names. */
    @JvmField
    val g = stringSetPreferencesKey("list::Providers")

    /** Prefix of the key that maps a receiver to its provider class name. */
    @JvmField
    val d = "provider:"
}
