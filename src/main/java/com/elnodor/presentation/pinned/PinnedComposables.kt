/*
 * Builds the pinned-links screen's top bar and list. The title and back icon live in singleton
 * objects as @JvmField lambdas, so the bar reuses the same content instances. The list draws one
 * row per paged item and sends each action elsewhere: a row click goes through
 * LinkOpenOrRestoreState with the URL, edit goes through navActions with the id, and the pin
 * button goes to the view model.
 */
package com.elnodor.presentation.pinned

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.paging.compose.LazyPagingItems
import app.nav.NavActions
import app.nav.NavCallbacks
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.deadlinks.LinkOpenOrRestoreState

/** The pinned screen's title (PinnedComposableSingletons keeps it as a composable lambda). */
object a_2 {
    @JvmField
    val h: @Composable () -> Unit = {
        Text(
            text = "Épinglés",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
    }
}

/** The pinned screen's back arrow (PinnedComposableSingletons keeps it as a composable lambda). */
object b_2 {
    @JvmField
    val h: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, "Retour", tint = MaterialTheme.colorScheme.onBackground)
    }
}

/** Top bar of the pinned screen: title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PinnedAppBarLambda(navCallbacks: NavCallbacks) {
    // navCallbacks itself is the back button's onClick, so it must be callable with no arguments;
    // the transparent container lets the screen background show behind the bar.
    TopAppBar(
        title = a_2.h,
        navigationIcon = { IconButton(onClick = navCallbacks, content = b_2.h) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * The pinned links, one row each: a tap opens the link in the browser, the pencil opens the edit
 * screen (through navActions, with the link id) and the pin unpins it.
 */
@Composable
fun PinnedContentLambda(
    pinnedLinks: LazyPagingItems<ShaarliLink>,
    navActions: NavActions,
    context: Context,
    model: PinnedViewModel,
    padding: PaddingValues
) {
    // Applies the caller's padding so the first row is not drawn under surrounding bars.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        // itemCount also counts slots whose page is not loaded yet; reading pinnedLinks[index]
        // asks paging to load around that index.
        items(pinnedLinks.itemCount) { index ->
            // A slot whose page is not loaded yet draws nothing.
            val link = pinnedLinks[index] ?: return@items
            ListItem(
                headlineContent = { Text(link.displayTitle) },
                supportingContent = { Text(link.url, maxLines = 1) },
                trailingContent = {
                    Row {
                        // navActions is called like a function with the link's id; the row's own
                        // click is handled separately by the modifier below.
                        IconButton(onClick = { navActions(link.id) }) {
                            Icon(Icons.Default.Edit, "Modifier")
                        }
                        IconButton(onClick = { model.togglePin(link.id) }) {
                            // PinIconContent is built from this row's link on each composition, so
                            // the icon reflects the link as currently loaded.
                            com.elnodor.presentation.feed.PinIconContent(link)()
                        }
                    }
                },
                modifier = Modifier.clickable { LinkOpenOrRestoreState(context, 0).invoke(link.url) }
            )
        }
    }
}
