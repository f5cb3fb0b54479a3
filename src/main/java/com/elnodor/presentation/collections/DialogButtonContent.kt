/*
 * Chooses which dialog button to draw from an integer mode and wires the same onClick into it.
 */
package com.elnodor.presentation.collections

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.elnodor.presentation.feed.FeedButtonLabelLambdas
import androidx.compose.material3.Text
import com.elnodor.presentation.todo.BackIconComposable

internal class DialogButtonContent(private val mode: Int, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Modes 0 to 2 give text buttons whose labels come from textButtonContent, CancelLabel, or
        // "Fermer". Any other value, such as 3 or -1, gives an icon button showing the back icon.
        when (mode) {
            0 -> TextButton(onClick = onClick, content = { CollectionsComposables.textButtonContent() })
            1 -> TextButton(onClick = onClick, content = { FeedButtonLabelLambdas.CancelLabel(this) })
            2 -> TextButton(onClick = onClick, content = { Text("Fermer") })
            else -> IconButton(onClick = onClick, content = { BackIconComposable()() })
        }
    }
}
