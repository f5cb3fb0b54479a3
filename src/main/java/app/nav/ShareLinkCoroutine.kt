/*
 * Navigates to the add screen with the shared content prefilled in its query string, unless
 * nothing was shared or the current route is login.
 */
@file:Suppress("UNCHECKED_CAST")

package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.repository.popUpToRoute
import java.net.URLEncoder

fun shareLink(
    isShared      : Boolean,
    route         : String,
    isFileShare   : Boolean,
    url           : String?,
    description   : String?,
    tags          : List<String>?,
    title         : String?,
    navController : NavController
) {
    if (!isShared || route == "login") return

    // A text share needs a title: the title goes, encoded, into the url parameter while url goes
    // into title, e.g. the title "a b" becomes url=a+b. With no title, no navigation happens.
    val destination: String? = when {
        !isFileShare || url == null ->
            if (title != null) {
                val urlEnc      = URLEncoder.encode(title, "UTF-8")
                val titleEnc    = url?.let { URLEncoder.encode(it, "UTF-8") } ?: ""
                "add?url=$urlEnc&title=$titleEnc&isShare=true&isFileShare=false&description=&tags="
            } else null

        else -> {
            val urlEnc      = URLEncoder.encode(url, "UTF-8")
            val descEnc     = description?.let { URLEncoder.encode(it, "UTF-8") } ?: ""
            // Each tag is encoded by NavRouteBuilder index 2 and then joined with commas.
            val tagsStr     = tags?.joinToString(",", transform = NavRouteBuilder.ENCODE_URL as (String) -> CharSequence) ?: ""
            "add?url=&title=$urlEnc&isShare=true&isFileShare=true&description=$descEnc&tags=$tagsStr"
        }
    }

    destination?.let { navController.navigate(it, popUpToRoute(route)) }
}
