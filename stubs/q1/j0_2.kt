// Stand-in for the private providerKey helper of Glance's GlanceAppWidgetManager, which AddLinkSuspendLambda's merged provider bookkeeping calls with the key prefix.
package q1

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object j0_2 {
    /** The preferences key prefix + name. */
    fun b(prefix: String, name: String): Preferences.Key<String> = stringPreferencesKey(prefix + name)
}
