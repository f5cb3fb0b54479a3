// Stand-in for the lowered LazyListScope.item/items and LazyGridScope.items calls the Compose compiler emits, whose content is a ComposableLambda (composableLambdaInstance) and whose key lambda may be any one-argument function; the merged list branches of androidx/navigation/s_2.kt call them so.
package androidx.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** One item whose content is [content] called with the item scope. */
fun LazyListScope.item(key: Any?, contentType: Any?, content: ComposableLambda) {
    item(key, contentType) { content(this, currentComposer, 0) }
}

/** [count] items whose content is [itemContent] called with the item scope and the index. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any?)? = null,
    contentType: (Int) -> Any? = { null },
    itemContent: ComposableLambda,
) {
    items(count, key as ((Int) -> Any)?, contentType) { index -> itemContent(this, index, currentComposer, 0) }
}

/** [count] grid items whose content is [itemContent] called with the item scope and the index. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any?)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) {
    items(count, key as ((Int) -> Any)?, span, contentType) { index -> itemContent(this, index, currentComposer, 0) }
}
