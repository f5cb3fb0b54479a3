/*
 * Routes an untyped callback value to FeedViewModel: index 0 treats it as the new search query
 * String, and any other index toggles the pin for its Int value.
 */
package com.elnodor.presentation.feed

internal class FeedActionHandler(
    private val viewModel: FeedViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> viewModel.onSearchQueryChanged(value as String)
            1 -> viewModel.togglePin((value as Number).toInt())
            2 -> viewModel.togglePin((value as Number).toInt())
            else -> viewModel.togglePin((value as Number).toInt())
        }
    }
}
