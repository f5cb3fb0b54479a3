package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Wraps the given content in a full-width column with 12dp padding on each side.
 */
class AccordionContent(
    val content: (Any?, Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        inputVal: Any?,
        content: Any?,
        selectionValue: Any?
    ): Any {
        // The Composer arrives as the second parameter, not the first. The first and third
        // parameters are ignored.
        val composer = content as Composer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Forwards the same Composer and 0 to the wrapped content.
            this@AccordionContent.content.invoke(composer, 0)
        }
        return Unit
    }
}
