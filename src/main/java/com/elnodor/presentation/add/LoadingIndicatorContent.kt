/*
 * Draws a small 18 dp circular spinner in the primary colour while the given loading flag is true,
 * and draws nothing when it is false.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Extracted lambdas from AddLinkScreen.
 */
internal class LoadingIndicatorContent(private val loadingState: State<Boolean>) {
    @Composable
    operator fun invoke() {
        // The flag is read during composition, so when loadingState changes, recomposition adds or
        // removes the spinner.
        if (loadingState.value) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 2.dp)
        }
    }
}
