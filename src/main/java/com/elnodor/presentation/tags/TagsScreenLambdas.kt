/*
 * Holds two icon lambdas for the tags screen, each built once, and an action class that sets the
 * search query to the empty string when invoked.
 */
package com.elnodor.presentation.tags

import androidx.compose.runtime.Composable

/** Icons of the tags screen's top bar and search field. */
object TagsScreenLambdas {
    val backIcon: @Composable () -> Unit = { BackIconComposable() }
    val clearIcon: @Composable () -> Unit = { ClearIconComposable() }
}

/** Click actions on the tags view model; kind 9 clears the search query. */
class TagsViewModelAction(private val viewModel: TagsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchQueryChanged("")
    }
}
