/*
 * Stores an icon, label, colour and click action, and renders them as one ActionItem when invoked
 * during composition.
 */
package com.elnodor.presentation.todo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Ligne d'action (bouton icône + texte).
 */
class TodoComposeWrapper(
    private val vector: ImageVector,
    private val text: String,
    private val color: Color,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke() {

        // All four stored values are forwarded as they are.
        ActionItem(vector, text, color, action)
    }
}
