/*
 * A click handler object for a tag suggestion chip.
 */
package com.elnodor.presentation.add

/**
 * Click on a suggested tag: adds it, or removes it when it is already chosen.
 */
internal class SuggestedTagClick(
    private val viewModel: AddLinkViewModel,
    private val tag: String,
    private val isSelected: Boolean,
) : () -> Unit {
    override fun invoke() {
        // isSelected is fixed when the handler is built, so a new handler is needed whenever the
        // selection changes.
        if (isSelected) viewModel.removeTag(tag) else viewModel.addTag(tag)
    }
}
