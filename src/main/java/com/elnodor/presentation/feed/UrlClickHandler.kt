/*
 * Adapts a link-open call into a one-argument function that ignores its argument and returns Unit.
 */
package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elnodor.domain.model.ShaarliLink

class UrlClickHandler(
    val link: ShaarliLink,
    val onUrlAction: (Any?) -> Any?,
    val context: Context,
    val sheetVisible: MutableState<*>,
    val handlerKind: Int
) : (Any?) -> Any? {
    /**
     * The argument p1 is dropped, and onLinkClick receives the callback, context, sheet state and
     * link.
     */
    override fun invoke(p1: Any?): Any? {
        // Every handler kind opens the link the same way
        onLinkClick(onUrlAction, context, sheetVisible, link)
        return Unit
    }
}
