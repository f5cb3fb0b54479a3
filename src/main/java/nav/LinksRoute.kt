/*
 * Builds feed routes. The tag form trims the query and URI-encodes it, so a space becomes %20; the
 * id form appends the id as it is.
 */
package nav

import android.net.Uri

/**
 * Routes du fil filtré sur une collection (route "feed?tag={tag}&collectionId={collectionId}") :
 * une collection intelligente par sa requête de tags (les tags séparés par des espaces, que le fil
 * exige tous), les autres par leur id, dont le fil lit les liens associés.
 */
object LinksRoute {
    fun createRoute(tagQuery: String): String = "feed?tag=${Uri.encode(tagQuery.trim())}"

    fun createRoute(id: Long): String = "feed?collectionId=$id"
}
