/*
 * Picks the first case that matches: a shared url opens the add screen as a file share, else
 * fallbackUrl opens it as a text share, else sharedText is used as the route, else filteredRoute()
 * is used. Every branch pops up to "login" inclusively through NavRouteBuilder index 4, 6, 8 or
 * 10.
 */
@file:Suppress("UNCHECKED_CAST")

package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda

// Opens the add screen for shared content, otherwise the given route or the default one.
class ShareNavAction(
    private val isShare       : Boolean,
    private val url           : String?,
    private val description   : String?,
    private val tags          : List<String>?,
    private val navController : NavController,
    private val fallbackUrl   : String?,
    private val sharedText    : String?
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (isShare && url != null) {
            val urlEnc      = URLEncoder.encode(url, "UTF-8")
            val descEnc     = description?.let { URLEncoder.encode(it, "UTF-8") } ?: ""
            // Tags go through NavRouteBuilder index 11, which UTF-8 encodes each one before the
            // comma join.
            val tagsStr     = tags?.joinToString(",", transform = NavRouteBuilder.SHARE_TAGS_ARG as (String) -> CharSequence) ?: ""
            navController.navigate(
                "add?url=&title=$urlEnc&isShare=true&isFileShare=true&description=$descEnc&tags=$tagsStr",
                NavRouteBuilder.SHARE_ARG_FALSE as NavOptionsBuilder.() -> Unit
            )
        } else if (fallbackUrl != null) {
            val urlEnc      = URLEncoder.encode(fallbackUrl, "UTF-8")
            // This branch runs when isShare is false or url is null; a non-null url still fills
            // the title parameter.
            val titleEnc    = url?.let { URLEncoder.encode(it, "UTF-8") } ?: ""
            navController.navigate(
                "add?url=$urlEnc&title=$titleEnc&isShare=true&isFileShare=false&description=&tags=",
                NavRouteBuilder.SHARE_FILE_ARG as NavOptionsBuilder.() -> Unit
            )
        } else if (sharedText != null) {
            // sharedText is passed to navigate as the route string as-is, without encoding.
            navController.navigate(sharedText, NavRouteBuilder.SHARE_URL_ARG as NavOptionsBuilder.() -> Unit)
        } else {
            navController.navigate(filteredRoute(), NavRouteBuilder.SHARE_EMPTY_ARG as NavOptionsBuilder.() -> Unit)
        }
    }
}
