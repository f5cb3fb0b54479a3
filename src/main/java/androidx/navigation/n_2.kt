/*
 * Runs one click action picked by kind, using the two values captured when the callback was built,
 * first and second, cast to the types that kind expects. One instance is made per button or card,
 * so the cast types are fixed at creation and nothing is kept between clicks. State changes go
 * through the MutableState holders passed in, which makes Compose redraw whatever reads them. Kind
 * 26 holds another instance in first and runs it before closing its dialog.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.nav.NavCallbacks
import app.settings.HiddenTagsStore
import com.elnodor.MainActivity
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.collections.CollectionUiModel
import com.elnodor.presentation.dashboard.DashboardRowLambda
import com.elnodor.presentation.feed.UrlClickHandler
import com.elnodor.presentation.feed.shareLink
import com.elnodor.presentation.pinned.PinnedViewModel
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.settings.SettingsViewModel
import com.elnodor.presentation.settings.ThemePreferenceSaver
import android.content.Context
import theme.AppTheme

/**
 * Click callbacks of several screens in one class (the app's own lambdas, kept in this package).
 * kind picks the body and fixes what first and second must be; any other pairing throws
 * ClassCastException on the click.
 */
class n_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {

    override fun invoke() {
        // Every kind not listed falls into else, so an unlisted number is read as a theme choice
        // and first is cast to ThemePreferenceSaver.
        when (kind) {
            // Expanded player's "Ouvrir la page": the player is collapsed, then the current
            // media's page opens in the browser. Nothing opens when no media is loaded.
            1 -> {
                val activity = first as MainActivity
                (second as MutableState<Boolean>).value = false
                // The player state is read at click time, not when the callback was made, so the
                // page of whatever media is current at the click is the one opened.
                val url = activity.audioHandler.state.value.currentMedia?.url
                if (url != null) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            // A collection card opens that collection's links; smart collections (no stored
            // links) are routed by their tag query, the others by id.
            5 -> {
                // For a smart collection whose query is null, an empty string is passed; for a
                // manual one, its name is passed alongside the id.
                val collection = second as CollectionUiModel
                (first as DashboardRowLambda).openCollection(collection.id, collection.isSmart, if (collection.isSmart) collection.query.orEmpty() else collection.name)
            }
            // 13 and 14: the feed item's URL handler, given the link it was built for.
            13 -> (first as UrlClickHandler).invoke(second as ShaarliLink)
            // Same body as 13, so both kinds give the same result for the same pair.
            14 -> (first as UrlClickHandler).invoke(second as ShaarliLink)
            // Long press on a pinned link shares its URL through the system chooser.
            18 -> shareLink(second as Context, first as ShaarliLink)
            // The pinned list's pin button: unpins the link, which reloads the list.
            19 -> (first as PinnedViewModel).togglePin((second as ShaarliLink).id)
            // Reader's "Convertir" dialog button: closes the dialog and converts the article to
            // Markdown, saved as the link's description.
            20 -> {
                (second as MutableState<Boolean>).value = false
                (first as ReaderModeViewModel).convertToMarkdownAndSave()
            }
            // Hidden tags editor: adds the typed tag (the store trims it and ignores a blank one)
            // and empties the field.
            23 -> {
                val input = second as MutableState<String>
                (first as HiddenTagsStore).addCustomTag(input.value)
                // Cleared only after the store has the text; in the other order the store would
                // receive an empty string.
                input.value = ""
            }
            // Removes one custom hidden tag (second is its name).
            24 -> (first as HiddenTagsStore).removeCustomTag(second as String)
            // Shaarli logout: clears the API secret, then runs the navigation to the login screen.
            25 -> {
                (first as SettingsViewModel).logoutShaarli()
                (second as NavCallbacks).invoke()
            }
            // Logout dialog's confirm button: runs the logout action (a kind 25), then closes the
            // dialog.
            26 -> {
                (first as n_2).invoke()
                (second as MutableState<Boolean>).value = false
            }
            // Theme picker card: saves the chosen theme.
            else -> (first as ThemePreferenceSaver).invoke(second as AppTheme)
        }
    }
}
