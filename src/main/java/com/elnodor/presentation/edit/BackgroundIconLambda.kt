/*
 * Wraps the note background chooser in a compact card for use inside an animated-visibility block,
 * and delegates the card's body to CompactFieldCardLambda with the same tag state and view model.
 */
package com.elnodor.presentation.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class BackgroundIconLambda(
    private val tagsState: State<List<String>>,
    private val viewModel: EditLinkViewModel
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        CompactFieldCard(
            Icons.Default.Image, "Arrière-plan",
            content = {
                val scope = this
                with(CompactFieldCardLambda(tagsState = tagsState, viewModel = viewModel)) {
                    scope.invoke()
                }
            }
        )
    }
}
