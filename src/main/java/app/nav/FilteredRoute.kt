package app.nav

import android.net.Uri

/**
 * Route du fil d'accueil, filtré sur [tag] quand il est donné (le tag est encodé pour la route).
 * Sans tag, les arguments du fil gardent leurs valeurs par défaut.
 */
fun filteredRoute(tag: String? = null): String =
    if (tag.isNullOrEmpty()) "feed" else "feed?tag=${Uri.encode(tag)}"
