/*
 * Routes one value from a Compose callback into the view model, choosing the target by the index
 * fixed at construction. Each call casts the input to the type that target needs, so index 5 must
 * receive a Boolean and every other index a String, or the cast throws.
 */
package com.elnodor.presentation.add

/**
 * Extracted lambdas from AddLinkScreen.
 */
internal class AddLinkFieldUpdater(private val viewModel: AddLinkViewModel, private val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(input: Any) {
        // Indices 1 and 2 both set the title, and 3 and any index outside 0 to 5 both set the
        // description.
        when (caseIndex) {
            0 -> {
                val value = input as String
                viewModel.url.value = value
            }
            1 -> {
                val value = input as String
                viewModel.title.value = value
            }
            2 -> {
                val value = input as String
                viewModel.title.value = value
            }
            3 -> {
                val value = input as String
                viewModel.description.value = value
            }
            4 -> {
                val value = input as String
                viewModel.onNewTagInputChanged(value)
            }
            5 -> {
                val value = input as Boolean
                viewModel.isPrivate.value = value
            }
            else -> {
                val value = input as String
                viewModel.description.value = value
            }
        }
    }
}
