/*
 * Draws the heading of the finished reminders group inside a lazy list item. It shows a small gap
 * and then a bold label with the size of the list that was passed in when the object was built.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class DoneSectionHeader(private val done: ArrayList<ReminderWithLinkInfo>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(8.dp))
        // The count is read from the held list each time this composes, so an empty list shows 0.
        // The muted onSurfaceVariant color sets it apart from the primary-colored active heading.
        Text("Terminés (" + done.size + ")", Modifier.padding(bottom = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    }
}
