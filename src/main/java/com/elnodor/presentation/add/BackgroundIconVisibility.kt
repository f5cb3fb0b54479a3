/*
 * Wraps the background chip row in a compact card with an image icon and the label "Arrière-plan",
 * for use inside an animated visibility block.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elnodor.presentation.edit.CompactFieldCard

class BackgroundIconVisibility(@JvmField val backgrounds: State<List<String>>, @JvmField val model: AddLinkViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The card's content scope is handed to BackgroundChipRow, which lays its row out inside
        // it.
        CompactFieldCard(
            icon = Icons.Default.Image, label = "Arrière-plan",
            content = { BackgroundChipRow(backgrounds, model)(this) }
        )
    }
}
