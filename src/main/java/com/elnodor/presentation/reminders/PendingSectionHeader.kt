/*
 * Draws the bold heading for the active reminders group in a lazy list item, labelled with the
 * size of the list captured at construction.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PendingSectionHeader(private val pending: ArrayList<ReminderWithLinkInfo>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // There is no spacer above this label, unlike the finished heading. The count shows 0 for
        // an empty list.
        Text("Actifs (" + pending.size + ")", Modifier.padding(bottom = 4.dp), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    }
}
