package com.elnodor.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Title of the add screen's top bar; the state holds the content type.
 */
class AddLinkTitle(private val contentType: State<*>) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        TitleTextContent(contentType as State<AddContentType>)()
    }
}
