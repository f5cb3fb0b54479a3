/*
 * Draws a 16 dp check icon with a null content description, so accessibility services treat it as
 * decorative and skip it.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CheckIcon() {
    Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp))
}
