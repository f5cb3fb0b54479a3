/*
 * Supplies the body of the top bar's filter header as a class that implements the two-argument
 * composable function type, so an instance can go straight into a slot that passes a scope and the
 * animated target. The constructor captures the view model and the state holders once. Each
 * invocation reads the title state again, so the header follows filter changes without a new
 * instance being created.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

/**
 * Content of the top bar's animated filter header. While a tag or collection filter is active
 * (the animated target is true) it names the filter and offers a button that clears both.
 */
class FilterHeaderLambda(
    private val viewModel: FeedViewModel,
    private val currentTitle: State<String?>,
    private val selectedLinkId: State<Long?>,
    private val isLoading: State<Boolean>,
    private val errorMessage: State<String>
) : @Composable (Any?, Boolean) -> Unit, ComposableClassBridge.Of2 {
    @Composable
    override fun invoke(scope: Any?, visible: Boolean) {
        // Nothing is composed while the target is false, so the header adds no content then.
        if (!visible) return
        // A non-null value is taken as space-separated tag names; null falls back to the
        // collection label.
        val tags = currentTitle.value
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For "kotlin android", the text reads "#kotlin #android": the value is split on
            // single spaces and each part gets a leading "#".
            Text(
                text = if (tags != null) tags.split(" ").joinToString(" ") { "#$it" } else "Collection filtrée",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            // Kind 12 clears the tag filter and then the collection filter.
            IconButton(onClick = FeedFilterAction(viewModel, 12)) { ClearFilterIcon() }
        }
    }
}
