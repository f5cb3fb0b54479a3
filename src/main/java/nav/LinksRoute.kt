package nav

import android.net.Uri

/**
 * Routes du fil filtré sur une collection (route "feed?tag={tag}&collectionId={collectionId}") :
 * une collection intelligente par son nom, passé comme tag, les autres par leur id.
 */
object LinksRoute {
    fun createRoute(name: String): String = "feed?tag=${Uri.encode(name)}"

    fun createRoute(id: Long): String = "feed?collectionId=$id"
}
