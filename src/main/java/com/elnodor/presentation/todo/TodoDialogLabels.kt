/*
 * Provides composable classes for dialog button content that read their state object each time
 * they are invoked. The brain-dump label chooses between a spinner and text, and the save icon
 * delegates to SaveButtonContent.
 */
package com.elnodor.presentation.todo

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

/** Label of the brain-dump dialog's analyse button: a spinner while Gemini analyses, else the text. */
class BrainDumpButtonLabel(private val state: BrainDumpState) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The choice is made on every invocation, so the label follows isAnalyzing as it stands
        // when the button content is composed.
        if (state.isAnalyzing) {
            // A fixed 18 dp size with a 2 dp stroke keeps the spinner small enough to sit in the
            // button in place of the text.
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text("Analyser")
        }
    }
}

/** Icon of the edit-todo dialog's save button (SaveButtonContent: a spinner while saving). */
class EditTodoSaveIcon(private val state: EditTodoDialogUiState) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // SaveButtonContent(state) returns a composable lambda, which is invoked at once inside
        // this composition.
        SaveButtonContent(state)()
    }
}
