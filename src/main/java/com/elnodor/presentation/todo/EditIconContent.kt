package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless slot content that draws the filled edit icon.
 */
object EditIconContent {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Edit, "Modifier")
    }
}
