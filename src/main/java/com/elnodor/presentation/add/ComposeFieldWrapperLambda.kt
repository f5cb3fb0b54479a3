/*
 * Stores the arguments of a CompactFieldCard or SearchField call and replays that call when
 * invoked. Kind chooses the target, and each loosely typed slot is cast back to the parameter type
 * that target expects.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.elnodor.presentation.edit.CompactFieldCard
import com.elnodor.presentation.edit.CompactFieldCard as editLinkCompactFieldCard
import app.ui.premium.SearchField as searchField

// Shared restart lambda; kind selects which composable is re-invoked.
private class ComposeFieldWrapperLambda(
    private val kind: Int,
    private val iconOrCallback: Any?,
    private val text: String,
    private val actionOrModifier: Any?,
    private val contentOrValue: Any?,
) : @Composable () -> Unit {
    /**
     * Fixes kind at 2 and maps the search-field arguments onto the shared slots. The change
     * callback goes into iconOrCallback, the modifier into actionOrModifier and the value into
     * contentOrValue.
     */
    constructor(
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        text: String,
        value: String,
    ) : this(2, onValueChange, text, modifier, value)
    @Composable
    override fun invoke() = when (kind) {
        // Kinds 0 and 1 call the same CompactFieldCard through two import names, and
        // actionOrModifier may be null for both.
        0 -> CompactFieldCard((iconOrCallback as ImageVector), text, (actionOrModifier as (() -> Unit)?), (contentOrValue as (@Composable (ColumnScope.() -> Unit))))
        1 -> editLinkCompactFieldCard((iconOrCallback as ImageVector), text, (actionOrModifier as (() -> Unit)?), (contentOrValue as (@Composable (ColumnScope.() -> Unit))))
        else -> searchField((iconOrCallback as (String) -> Unit), (actionOrModifier as Modifier), text, (contentOrValue as String))
    }
}
