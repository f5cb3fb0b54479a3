package com.elnodor.presentation.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content of the add form's tag rows, as lazy lists take it: [variant] 0 draws the chosen
 * tags, any other the suggested ones (see TagItemContent).
 */
class TagItemContentLambda(
    private val items: List<*>,
    private val viewModel: AddLinkViewModel,
    private val variant: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        TagItemContent(variant, items.map { it as Any }, viewModel)(scope, index)
    }
}
