/*
 * Renders a screen body that switches on the current ReaderState: a centered spinner with a
 * caption while loading, a centered message with a button on error, or the article on success. The
 * class is itself a composable function of PaddingValues, so it can be passed wherever a content
 * lambda taking insets is expected. Reading uiState.value and settings.value during composition
 * ties recomposition to changes in either State.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repository.LambdaDispatcher
import reader.article.ReaderSettings
import app.ui.ComposableClassBridge

/**
 * Scaffold content of the reader mode screen: shows the loading indicator,
 * the error with a retry button, or the extracted article.
 */
class ReaderModeContent(
    val uiState: State<ReaderState>,
    val viewModel: ReaderModeViewModel,
    val settings: State<ReaderSettings>,
) : @Composable (PaddingValues) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The same insets go into every branch's outer modifier, applied after fillMaxSize, so
        // each layout fills the space but keeps its content inside the given padding.
        val paddingValues2 = paddingValues
        // Reading .value here subscribes this composable to uiState changes. A state other than
        // Loading, Error or Success falls to the empty else branch and draws nothing.
        when (val state = this.uiState.value) {
            is ReaderState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues2),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )
                        Text(
                            text = "Extraction de l\'article...",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
            is ReaderState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues2),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = state.message,
                            style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.error,
                        )
                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )
                        // The click builds a LambdaDispatcher over the view model and invokes it
                        // at once. The button label comes from RetryButtonContent.
                        TextButton(
                            onClick = { LambdaDispatcher(this@ReaderModeContent.viewModel, 7)() },
                            content = RetryButtonContent,
                        )
                    }
                }
            }
            is ReaderState.Success -> {
                // settings.value is read only in this branch, so changes to the settings recompose
                // the screen only while an article is shown.
                ReaderContent(
                    article = state.article,
                    settings = this.settings.value,
                    modifier = Modifier.fillMaxSize().padding(paddingValues2),
                )
            }
            else -> {
            }
        }
    }
}
