/*
 * Adapts a one-argument change callback to the view-model field chosen by fieldIndex. The value is
 * cast to String, or to Boolean for index 4, so a value of the wrong type throws. Index 5 and
 * above also write the description.
 */
package com.elnodor.presentation.edit

class EditLinkFieldChangeHandler(
    private val viewModel: EditLinkViewModel,
    private val fieldIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (fieldIndex) {
            0 -> viewModel.url.value = p1 as String
            1 -> viewModel.title.value = p1 as String
            2 -> viewModel.description.value = p1 as String
            3 -> viewModel.onNewTagInputChanged(p1 as String)
            4 -> viewModel.isPrivate.value = p1 as Boolean
            else -> viewModel.description.value = p1 as String
        }
    }
}
