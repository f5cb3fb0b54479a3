/*
 * Renders one of eleven indexed UI pieces, or a fallback text field for any other index, chosen by
 * caseIndex and all wired to the one shared state. Each click or edit handler is an action object
 * built from the state and a fixed number, then remembered with the state as key, so
 * recompositions reuse it until the state object changes. The state's value must suit the case.
 * Case 1 and the fallback cast state.value directly, so a value of the wrong type throws
 * ClassCastException during composition.
 */
package com.elnodor.presentation.auth

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.elnodor.StateSetterAction
import com.elnodor.presentation.collections.CollectionsComposables
import com.elnodor.presentation.collections.SelectedTagChip
import com.elnodor.presentation.collections.SetValueAction
import com.elnodor.presentation.deadlinks.DeadLinksContent5Composable
import com.elnodor.presentation.feed.FeedButtonLabelLambdas
import com.elnodor.presentation.feed.SetFlagAction
import com.elnodor.presentation.reader.ReaderModeScreenLambdas
import com.elnodor.presentation.settings.ApiKeyFieldLambdas
import com.elnodor.presentation.settings.ApiKeyVisibilityIcon
import com.elnodor.presentation.settings.PasswordVisibilityIcon
import com.elnodor.presentation.todo.ToggleStateAction
import com.elnodor.presentation.todo.TodoScreenContents as TodoScreenComposables
import com.elnodor.presentation.settings.SettingsComposables
import kotlin.jvm.internal.Lambda

/**
 * Composable content used by several screens; [caseIndex] selects which piece of UI is shown,
 * each driven by the same [state].
 */
class ComposeContentLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val caseIndex: Int
) {

    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * ComposeContentLambda(s, 0)().
     */
    @Composable operator fun invoke() {
        when (caseIndex) {
            // The content builds a ToolbarSlotLambda on the same state and invokes it with the
            // button's RowScope receiver.
            0 -> TextButton(
                onClick = remember(state) { StateSetterAction(state as MutableState<Any?>, 4) },
                content = { ToolbarSlotLambda(state, 0)(this) }
            )
            1 -> {
                // The cast checks only that the value is a Set. The String element type is
                // unchecked.
                val selectedTags = state.value as Set<String>
                // An empty set renders nothing. Chips appear in the set's iteration order.
                for (tag in selectedTags) {
                    // Keying remember on both state and tag gives each chip its own action, and a
                    // newly added tag gets a fresh one.
                    SelectedTagChip(
                        tag,
                        remember(state, tag) { SetValueAction(tag, state as MutableState<Any>, 1) }
                    )
                }
            }
            // The content color is the theme's background color, set against the primary
            // container.
            2 -> FloatingActionButton(
                onClick = remember(state) { StateSetterAction(state as MutableState<Any?>, 10) },
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.background,
                content = CollectionsComposables.fabContent
            )
            3 -> TextButton(
                onClick = remember(state) { StateSetterAction(state as MutableState<Any?>, 15) },
                content = { CollectionsComposables.textButtonContent() }
            )
            4 -> TextButton(
                onClick = remember(state) { StateSetterAction(state as MutableState<Any?>, 18) },
                content = { DeadLinksContent5Composable() }
            )
            // Cases 5 through 9 treat the state as a nullable Boolean flag handled by
            // SetFlagAction.
            5 -> TextButton(
                onClick = remember(state) { SetFlagAction(state as MutableState<Boolean?>, 3) },
                content = { FeedButtonLabelLambdas(1)(this) }
            )
            6 -> TextButton(
                onClick = remember(state) { SetFlagAction(state as MutableState<Boolean?>, 11) },
                content = ReaderModeScreenLambdas.cancelLabel
            )
            // Here the icon is built and invoked inside a lambda, while case 8 passes its icon
            // object directly as the content.
            7 -> IconButton(
                onClick = remember(state) { SetFlagAction(state as MutableState<Boolean?>, 16) },
                content = { ApiKeyVisibilityIcon(state as MutableState<Boolean>)() }
            )
            8 -> IconButton(
                onClick = remember(state) { SetFlagAction(state as MutableState<Boolean?>, 22) },
                content = PasswordVisibilityIcon(state as MutableState<Boolean>)
            )
            9 -> TextButton(
                onClick = remember(state) { SetFlagAction(state as MutableState<Boolean?>, 25) },
                content = SettingsComposables.textButtonContent
            )
            // Only this case uses ToggleStateAction for its click.
            10 -> TextButton(
                onClick = remember(state) { ToggleStateAction(state as MutableState<Any?>, 21) },
                content = TodoScreenComposables.textButtonContent
            )
            else -> OutlinedTextField(
                value = state.value as String,
                onValueChange = remember(state) { StateValueSetter(state as MutableState<String>) },
                placeholder = TodoScreenComposables.placeholderContent,
                singleLine = true
            )
        }
    }
}
