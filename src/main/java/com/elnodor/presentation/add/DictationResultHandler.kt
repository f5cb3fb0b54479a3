/*
 * A callback object that routes dictated text into the form.
 */
package com.elnodor.presentation.add

/**
 * Receives the text recognised by a dictation button and puts it into the form. The title
 * dictation (mode 2) is the only one the form offers.
 */
internal class DictationResultHandler(
    private val viewModel: AddLinkViewModel,
    // 2: the title, as in AddLinkFieldUpdater.
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Builds a new AddLinkFieldUpdater for each result and forwards the text under the same
        // mode.
        AddLinkFieldUpdater(viewModel, mode).invoke(text)
    }
}
