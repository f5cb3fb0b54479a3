/*
 * Provides the add icon with no tint argument, so Icon falls back to the current content color.
 */
package com.elnodor.presentation.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val CollectionsAddIconPlain: @Composable () -> Unit = { Icon(Icons.Default.Add, "Nouvelle collection") }
