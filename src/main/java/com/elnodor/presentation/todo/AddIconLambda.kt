/*
 * Shows the standard add icon, which accessibility services announce with the new-task label.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun AddIcon() {
    Icon(Icons.Default.Add, contentDescription = "Nouvelle tâche")
}
