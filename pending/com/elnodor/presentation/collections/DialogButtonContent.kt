package com.elnodor.presentation.collections

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.elnodor.presentation.feed.FeedComposables
import com.elnodor.presentation.settings.ApiKeyFieldLambdas
import com.elnodor.presentation.todo.TodoComposables

internal class DialogButtonContent(private val mode: Int, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Modes 0 to 2 give a TextButton with different shared content. Any other value falls back
        // to an IconButton. Every branch uses the same onClick.
        when (mode) {
            0 -> TextButton(onClick = onClick, content = AddLinkComposables.contentL)
            1 -> TextButton(onClick = onClick, content = FeedComposables.feedSheetLambda)
            2 -> TextButton(onClick = onClick, content = ApiKeyFieldLambdas.hiddenTagsDialogButton)
            else -> IconButton(onClick = onClick, content = TodoComposables.todoItemContent)
        }
    }
}
