/*
 * Wraps the add screen's top-bar title as a reusable object. It casts its untyped State to
 * AddContentType and passes it on to TitleTextContent.
 */
package com.elnodor.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.ComposableClassBridge

/**
 * Title of the add screen's top bar; the state holds the content type.
 */
class AddLinkTitle(private val contentType: State<*>) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        TitleTextContent(contentType as State<AddContentType>)()
    }
}
