package com.elnodor.presentation.settings

import androidx.compose.runtime.Composable
import com.elnodor.presentation.todo.BrainDumpShimmer
import app.help.HelpHeader
import com.elnodor.presentation.settings.WidgetLinkCountItem as widgetLinkCountItem

// Runs one of the composables below, selected by kind.
@Composable
fun RecomposeWrapper(kind: Int) {
    // Any kind other than 0 or 1, negatives included, shows HelpHeader.
    when (kind) {
        0 -> widgetLinkCountItem()
        1 -> BrainDumpShimmer()
        else -> HelpHeader()
    }
}
