/*
 * Shows the fixed heading "Brain Dump IA" as medium label text with 12dp horizontal and 6dp
 * vertical padding, from a private singleton that callers invoke like a composable lambda.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

private object BrainDumpTitle : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() = androidx.compose.material3.Text(
        "Brain Dump IA",
        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.labelMedium
    )
}
