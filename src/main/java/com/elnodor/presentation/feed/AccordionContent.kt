/*
 * Wraps a composable block so it can be passed where a one-argument composable is expected,
 * drawing it full width with horizontal padding.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

class AccordionContent(
    val content: @Composable () -> Unit
) : @Composable (Any?) -> Unit, ComposableClassBridge.Of1 {
    /**
     * The column fills the available width and insets the content by 12dp on each side, so the
     * content ends up 24dp narrower than its parent.
     */
    @Composable
    override fun invoke(inputVal: Any?) {
        // The scope argument (the AnimatedVisibility scope) is ignored.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Draws the wrapped content inside the padded column.
            this@AccordionContent.content()
        }
    }
}
