package com.elnodor.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Icône de basculement de visibilité selon l'état donné.
 */
internal fun PasswordVisibilityIcon(
    visible: MutableState<Boolean>,
): @Composable () -> Unit = {
    Icon(
        imageVector = if (visible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
        contentDescription = if (visible.value) "Masquer" else "Afficher",
    )
}
