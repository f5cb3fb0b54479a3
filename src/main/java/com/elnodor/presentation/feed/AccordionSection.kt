package com.elnodor.presentation.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A collapsible section of the feed drawer: a header (title, expand icon, optional actions) that
 * toggles on tap, and the content below it while expanded.
 */
@Composable
fun AccordionSection(
    title: String,
    isExpanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    actions: (@Composable () -> Unit)? = null
) {
    Column(modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().clickable(onClick = onToggle)) {
            AccordionHeader(title, isExpanded, actions)
        }
        AnimatedVisibility(visible = isExpanded, content = AccordionContent(content))
    }
}
