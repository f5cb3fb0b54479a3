/*
 * Renders a compact heading row: a 16 dp list icon, a 6 dp gap, then the label in upper case with
 * the labelMedium style. The label is fixed when the object is built, and invoke must be called
 * from inside composition.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

class TaskGroupLabel(
    @get:JvmName(name = "getLabel") val label: String
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description makes accessibility services skip the icon and read only the
            // label.
            Icon(
                imageVector = Icons.Default.List,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.width(6.dp))
            // Locale.ROOT keeps upper-casing independent of device language, so "items" gives
            // "ITEMS" even under a Turkish locale.
            Text(
                label.uppercase(Locale.ROOT),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
