/*
 * Renders the body of a delete confirmation: a fixed question in the muted onSurfaceVariant color,
 * then, after an 8 dp gap, the link's title in the primary color. The class is itself a
 * no-argument composable function, so an instance can be passed wherever such a lambda is
 * expected.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

/**
 * linkTitle is shown exactly as given; an empty title leaves the second line blank.
 */
internal class DeleteLinkConfirmationContent(private val linkTitle: String) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top) {
            Text("Are you sure you want to delete this link?", color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(modifier = Modifier.height(8.dp))
            // Titles longer than two lines are cut with an ellipsis, so the content height stays
            // bounded.
            Text(linkTitle, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
