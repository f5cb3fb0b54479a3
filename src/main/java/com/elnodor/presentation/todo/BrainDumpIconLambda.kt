/*
 * Supplies the AutoAwesome icon as a composable slot, with a content description that
 * accessibility services read aloud.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val BrainDumpIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.AutoAwesome, contentDescription = "Brain Dump IA")
}
