/*
 * Lays out the action icons of the reader top bar. The settings button is always present; the
 * conversion, open in browser and share buttons appear only once readerState is
 * ReaderState.Success, since they need its link. Settings and conversion clicks go through
 * SetFlagAction on the menu and info flags, while the link buttons use LinkActionClick.
 */
package com.elnodor.presentation.reader

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.elnodor.presentation.feed.SetFlagAction
import com.elnodor.presentation.reader.ReaderStateBase as ConvertState

@Composable
fun RowScope.TopBarActions(
    showMenuState: MutableState<Boolean>,
    showInfoState: MutableState<Boolean>,
    readerState: State<ReaderState>,
    convertState: State<ConvertState>,
    context: Context,
) {
    // remember keyed on the flag state keeps one SetFlagAction per state object across
    // recompositions, so the click handler is not rebuilt each time.
    IconButton(
        onClick = remember(showMenuState) {
            SetFlagAction(
                showMenuState as MutableState<Boolean?>,
                12
            )
        },
        content = ReaderSettingsIconLambda.instance
    )
    (readerState.value as? ReaderState.Success)?.let { state ->
        val entity = state.link
        // The conversion button is disabled while the conversion state is loading, which also
        // shows the spinner as its icon.
        IconButton(
            onClick = remember(showInfoState) {
                SetFlagAction(
                    showInfoState as MutableState<Boolean?>,
                    13
                )
            },
            content = { ConvertIndicatorContent(convertState) },
            enabled = convertState.value !is ReaderStateLoading
        )
        // Argument order (entity, context) selects the open in browser action; unlike the flag
        // actions, this handler is rebuilt on every recomposition.
        IconButton(
            onClick = LinkActionClick(
                entity,
                context
            ),
            content = ReaderOpenInBrowserIconLambda.instance
        )
        // Argument order (context, entity) selects the share action.
        IconButton(
            onClick = LinkActionClick(
                context,
                entity
            ),
            content = ReaderShareIconLambda.instance
        )
    }
}
