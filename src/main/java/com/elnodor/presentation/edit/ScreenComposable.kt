/*
 * Builds the edit screen's top bar. The content type goes into a State that EditLinkTitle reads,
 * and the back arrow's IconButton takes navCallbacks itself as its click action.
 */
package com.elnodor.presentation.edit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.nav.NavCallbacks
import com.elnodor.presentation.add.AddContentType

/**
 * Top bar of the edit screen: a title that follows the content type and a back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenComposable(contentType: AddContentType, navCallbacks: NavCallbacks) {
    // rememberUpdatedState keeps one State across recompositions and only updates its value, so
    // the title object always reads the newest content type.
    val contentTypeState = rememberUpdatedState(contentType)
    // The 0.9 alpha lets content behind the bar show through slightly.
    TopAppBar(
        title = EditLinkTitle(contentTypeState),
        navigationIcon = { IconButton(onClick = navCallbacks, content = ComposableBackIcon.instance) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
            navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
            titleContentColor = MaterialTheme.colorScheme.onBackground,
        ),
    )
}
