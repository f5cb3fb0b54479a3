/*
 * Builds the help section that explains the content-type filters as a ColumnScope lambda. It calls
 * HelpText once, adds a 16 dp gap, then calls HelpSubsection twelve times, each with a French
 * title, a filled Material icon and a one-line description. The text is static help copy: nothing
 * in this lambda reads or changes any filter state. Because the receiver is ColumnScope, the
 * lambda has to be invoked inside a Column, which stacks the entries vertically in the order they
 * are written.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.StickyNote2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Entries appear in the order of the calls below, so reordering the calls reorders the help
 * screen. Icons.Filled.Code is used by both the Développement and Dépôts Git entries, so those two
 * rows share an icon and differ only by title and description. To add a category, add another
 * HelpSubsection call here and import its icon.
 */
val ContentTypesSectionContent: @Composable ColumnScope.() -> Unit = {
    HelpText(
        text = "ElnoDor classe automatiquement vos liens par type de contenu. Cette classification permet de filtrer rapidement selon le format du contenu."
    )

    Spacer(Modifier.height(16.dp))

    HelpSubsection(
        title = "Tous les contenus",
        icon = Icons.Filled.AllInclusive,
        description = "Affiche l'ensemble de vos liens sans filtre de type."
    )

    HelpSubsection(
        title = "Bookmarks uniquement",
        icon = Icons.Filled.Bookmark,
        description = "Exclut les notes pour n'afficher que les liens avec URL."
    )

    HelpSubsection(
        title = "Notes uniquement",
        icon = Icons.Filled.StickyNote2,
        description = "Affiche uniquement les entrées de type note (sans URL)."
    )

    HelpSubsection(
        title = "Vidéos",
        icon = Icons.Filled.PlayCircle,
        description = "Liens vers YouTube, Vimeo, Dailymotion et autres plateformes vidéo."
    )

    HelpSubsection(
        title = "Articles",
        icon = Icons.Filled.Article,
        description = "Pages web identifiées comme articles de blog ou d'actualité."
    )

    HelpSubsection(
        title = "Développement",
        icon = Icons.Filled.Code,
        description = "Contenus liés au développement logiciel (documentation, tutoriels, Stack Overflow)."
    )

    HelpSubsection(
        title = "Podcasts",
        icon = Icons.Filled.Headphones,
        description = "Liens vers des épisodes de podcasts et plateformes audio."
    )

    HelpSubsection(
        title = "Musique",
        icon = Icons.Filled.MusicNote,
        description = "Spotify, Deezer, SoundCloud, Bandcamp et autres services musicaux."
    )

    HelpSubsection(
        title = "Actualités",
        icon = Icons.Filled.Newspaper,
        description = "Articles de grands médias (NYTimes, Le Monde, BBC, etc.)."
    )

    HelpSubsection(
        title = "Réseaux sociaux",
        icon = Icons.Filled.Share,
        description = "Publications Facebook, Twitter/X, Instagram, LinkedIn, Reddit, TikTok, etc."
    )

    HelpSubsection(
        title = "Dépôts Git",
        icon = Icons.Filled.Code,
        description = "Projets GitHub, GitLab, Bitbucket."
    )

    HelpSubsection(
        title = "Shopping",
        icon = Icons.Filled.ShoppingCart,
        description = "Liens vers Amazon, eBay et autres boutiques en ligne."
    )
}
