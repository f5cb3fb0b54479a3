/*
 * Displays a fixed new-task caption in the theme's labelMedium style, with 12 dp of horizontal and
 * 6 dp of vertical padding around the text.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Label "Nouvelle tâche".
 */
@Composable
fun NewTaskLabel() {
    Text(
        text = "Nouvelle tâche",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.labelMedium,
    )
}
