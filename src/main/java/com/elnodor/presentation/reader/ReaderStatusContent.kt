/*
 * Shows the reader title bar text: the article title and a site and reading-time line once loading
 * succeeded, or a fixed label in any other state.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ReaderStatusContent(readerState: State<ReaderState>) {
    when (val state = readerState.value) {
        is ReaderState.Success -> {
            val article = state.article
            // The title is held to one line and ellipsized so the bar height stays fixed.
            Column {
                Text(
                    text = article.title,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A null siteName leaves an empty prefix, so 5 minutes with no site reads " · 5
                // min".
                Text(
                    text = "${article.siteName ?: ""} · ${article.readingTimeMinutes} min",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        else -> Text("Mode Lecture")
    }
}
