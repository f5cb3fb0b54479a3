/*
 * Holds plain, non-composable helpers for feed items: a flag reader for loosely typed State
 * holders and two actions that hand a link to other Android apps through intents. Both intent
 * launches add FLAG_ACTIVITY_NEW_TASK because the given Context need not be an Activity.
 */
package com.elnodor.presentation.feed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.elnodor.domain.model.ShaarliLink

/**
 * Reads a Boolean UI flag (selection mode, menu shown…); anything but true counts as false.
 */
fun readFlag(state: State<*>): Boolean = state.value == true

/**
 * Opens a feed link. Notes, todos and the app's own entries have no web page, so they go to
 * [onOpen] and the screen opens them in the app; a web link opens in the browser, or goes to
 * [onOpen] when no app can show it. [state] is the screen state handed along by the item.
 */
fun onLinkClick(onOpen: (Any?) -> Any?, context: Context, state: MutableState<*>, link: ShaarliLink) {
    // Checked first, so these links never reach the intent and their url is not used.
    if (link.isNote() || link.isTodo() || link.isElnoDorInternal) {
        onOpen(link)
        return
    }
    try {
        // Uri.parse does not validate, so an unusable URL shows up only as
        // ActivityNotFoundException when no app matches the intent.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        // Fallback: the in-app opener shows the link when the system has no handler for it.
        onOpen(link)
    }
}

/**
 * Shares the link's URL (title as subject) through the system chooser.
 */
fun shareLink(context: Context, link: ShaarliLink) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link.url)
        putExtra(Intent.EXTRA_SUBJECT, link.title)
    }
    // createChooser shows the picker every time, even when the user has a default app for
    // plain-text sharing.
    context.startActivity(
        Intent.createChooser(intent, "Partager").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
