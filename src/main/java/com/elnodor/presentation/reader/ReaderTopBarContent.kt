/*
 * Builds the reader top bar from three parts: the title comes from ReaderStatusContent, the back
 * button from NavCallbacks, and the action icons from TopBarActions. The menu, info and conversion
 * states are only passed through here; they are read and changed by the content below.
 */
package com.elnodor.presentation.reader

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.nav.NavCallbacks
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import com.elnodor.presentation.reader.ReaderStateBase as ConvertState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderTopBarContent(
    readerState: State<ReaderState>,
    callbacks: NavCallbacks,
    showMenuState: MutableState<Boolean>,
    showInfoState: MutableState<Boolean>,
    convertState: State<ConvertState>,
    context: Context,
) {
    // callbacks is used as the onClick of the back button itself, so it must be callable with no
    // arguments; the bar uses the theme surface color as its container color.
    TopAppBar(
        title = { ReaderStatusContent(readerState) },
        navigationIcon = { IconButton(onClick = callbacks, content = ReaderBackIconLambda.instance) },
        actions = {
            TopBarActions(
                showMenuState = showMenuState,
                showInfoState = showInfoState,
                readerState = readerState,
                convertState = convertState,
                context = context,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.surface)
    )
}
