package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SnoozeIconContent {
    @Composable
            operator fun invoke() {
                // The label promises one hour. Keep it in step with the delay the snooze action
                // actually applies.
                Icon(
                    imageVector        = Icons.Default.Snooze,
                    contentDescription = "Rappeler dans 1h",
                    modifier           = Modifier.size(18.dp),
                    tint               = MaterialTheme.colorScheme.secondary
                )
            }
            }
