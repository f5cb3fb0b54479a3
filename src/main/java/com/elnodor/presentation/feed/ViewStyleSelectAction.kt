/*
 * Sets the feed's view style from a numeric kind and then closes the view menu.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import com.elnodor.domain.model.ViewStyle

class ViewStyleSelectAction(
    val viewModel: FeedViewModel,
    val menuExpanded: MutableState<Boolean>,
    val actionKind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 selects LIST and 1 selects GRID. Any other value, negatives included, selects
        // COMPACT, and every branch sets the style before collapsing the menu.
        when (actionKind) {
            0 -> {
                viewModel.setViewStyle(ViewStyle.LIST)
                menuExpanded.value = false
                return Unit
            }
            1 -> {
                viewModel.setViewStyle(ViewStyle.GRID)
                menuExpanded.value = false
                return Unit
            }
            else -> {
                viewModel.setViewStyle(ViewStyle.COMPACT)
                menuExpanded.value = false
                return Unit
            }
        }
    }
}
