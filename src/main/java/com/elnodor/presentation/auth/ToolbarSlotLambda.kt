/*
 * A label slot for a row-scoped button that toggles a flag.
 */
package com.elnodor.presentation.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Libellé d'un bouton qui bascule un état booléen : il annonce l'action qu'un appui ferait.
 */
class ToolbarSlotLambda(
    private val state: MutableState<*>,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Compared with == true, so false, null or a value that is not a Boolean all give
        // "Afficher plus".
        Text(if (state.value == true) "Afficher moins" else "Afficher plus")
    }
}
