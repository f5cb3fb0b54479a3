/*
 * Adapts TagItemContent to the item-content signature that lazy lists accept.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * Item content of the add form's tag rows, as lazy lists take it: [variant] 0 draws the chosen
 * tags, any other the suggested ones (see TagItemContent).
 */
class TagItemContentLambda(
    private val items: List<*>,
    private val viewModel: AddLinkViewModel,
    private val variant: Int,
) : @Composable (LazyItemScope, Int) -> Unit, ComposableClassBridge.Of2 {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items is copied into a List<Any> on every call, which means once per composition of each
        // row item, before a TagItemContent is built with variant.
        TagItemContent(variant, items.map { it as Any }, viewModel)(scope, index)
    }
}
