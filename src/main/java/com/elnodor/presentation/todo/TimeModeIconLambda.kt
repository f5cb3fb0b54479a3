/*
 * Chooses between a keyboard icon and a clock icon from a shared boolean state, so the icon
 * changes whenever the caller flips that state.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.Keyboard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Icône de bascule entre saisie au clavier et sélecteur d'heure.
 */
@Composable
fun TimeModeIcon(isOutlined: MutableState<Boolean>) {
    // Reading value here subscribes the icon to the state, so each toggle recomposes it: true
    // gives the outlined Keyboard and false gives Schedule.
    Icon(
        if (isOutlined.value) Icons.Outlined.Keyboard else Icons.Default.Schedule,
        contentDescription = "Changer de mode",
    )
}
