/*
 * Draws the icon of the Markdown conversion button: a small primary-colored spinner while the
 * conversion state is ReaderStateLoading, and a document icon otherwise.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.reader.ReaderStateBase as ConvertState

@Composable
fun ConvertIndicatorContent(readerState: State<ConvertState>) {
    // Reading value from the State makes this content recompose on each conversion change; any
    // state other than loading, finished or failed alike, shows the icon.
    if (readerState.value is ReaderStateLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp,
            color = MaterialTheme.colorScheme.primary,
        )
    } else {
        Icon(
            Icons.Default.Description,
            contentDescription = "Convertir en Markdown",
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
