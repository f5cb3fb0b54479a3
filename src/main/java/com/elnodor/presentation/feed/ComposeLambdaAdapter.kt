/*
 * Wraps one of five composable calls as a reusable no-argument composable lambda, so the call can
 * be run again later with the same inputs. Each public constructor fixes the kind tag and decides
 * which of its arguments goes into the first, second and third untyped slots. The same constructor
 * also chooses which flag goes into `enabled`. On invoke, the tag picks a branch, and that branch
 * casts the slots back to the types that constructor stored. The constructor and its `when` branch
 * must therefore agree on both slot order and types.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.premium.EditorState
import app.ui.premium.PremiumComponents.GradientButton
import app.ui.premium.FloatingMarkdownToolbar as floatingToolbar
import com.elnodor.presentation.auth.ActionDispatcher
import com.elnodor.presentation.settings.SettingsActionHandler
import com.elnodor.presentation.settings.SettingsViewModelCallback
import com.elnodor.presentation.settings.GeminiApiKeyItem as geminiApiKeyItem
import com.elnodor.presentation.todo.TaskActionRow

// Recomposition callback; [kind] selects which composable is invoked again with the captured arguments.
internal class ComposeLambdaAdapter private constructor(
    private val kind: Int,
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val enabled: Boolean,
    private val changedBits: Int,
) : @Composable () -> Unit {

    /**
     * The unchecked casts are sound only because the private primary constructor can be reached
     * solely through the typed constructors below, and each of those sets kind and slot contents
     * together.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            // Kind 0 keeps the collection in the first slot, the selected collection in the second
            // and the dispatcher in the third, with `active` carried as `enabled`.
            0 -> DrawerCollectionItem(
                firstArg as String,
                secondArg as String,
                enabled,
                thirdArg as ActionDispatcher,
            )

            1 -> geminiApiKeyItem(
                firstArg as String,
                secondArg as SettingsViewModelCallback,
                thirdArg as SettingsActionHandler,
                enabled,
            )

            // The kind 2 constructor stores the description first and the icon second, so this
            // branch reads `secondArg` before `firstArg` to restore TaskActionRow's order.
            2 -> TaskActionRow(
                secondArg as ImageVector,
                firstArg as String,
                thirdArg as () -> Unit,
                enabled,
            )

            // `secondArg` arrives typed as `Function1<*, Unit>` and is cast to accept `Any?`.
            3 -> floatingToolbar(
                firstArg as EditorState,
                secondArg as (Any?) -> Unit,
                thirdArg as Modifier,
                enabled,
            )

            else -> GradientButton(
                firstArg as String,
                secondArg as () -> Unit,
                thirdArg as Modifier,
                enabled,
            )
        }
    }

    constructor(
        collection: String,
        selectedCollection: String,
        active: Boolean,
        onCollectionClick: ActionDispatcher,
        resolvedChanged: Int,
    ) : this(0, collection, selectedCollection, onCollectionClick, active, resolvedChanged)

    constructor(
        text: String,
        settingsViewModelCallback: SettingsViewModelCallback,
        settingsActionHandler: SettingsActionHandler,
        apiKeyState: Boolean,
        `$changed`: Int,
    ) : this(1, text, settingsViewModelCallback, settingsActionHandler, apiKeyState, `$changed`)

    /**
     * Kind 4 has no branch of its own; the `else` arm handles it, so any tag outside 0 to 3
     * renders GradientButton.
     */
    constructor(
        button: String,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        changed: Int,
    ) : this(4, button, onClick, modifier, enabled, changed)

    constructor(
        item: EditorState,
        onItemClick: Function1<*, Unit>,
        modifier: Modifier,
        enabled: Boolean,
        changed: Int,
    ) : this(3, item, onItemClick, modifier, enabled, changed)

    /**
     * The parameter order differs from the stored order: for example, (icon, "Delete", onClick,
     * true, 0) stores "Delete" in `firstArg` and the icon in `secondArg`.
     */
    constructor(
        imageVector: ImageVector,
        contentDescription: String,
        onClickEvent: () -> Unit,
        active: Boolean,
        `$changed`: Int,
    ) : this(2, contentDescription, imageVector, onClickEvent, active, `$changed`)
}
