// Stand-in for the lowered LazyListScope.items / LazyGridScope.items calls the Compose compiler emits, whose item content is a ComposableLambda (composableLambdaInstance); DispatchLambda's merged list branches call them so.
package app.config.nav

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** count items whose content is itemContent called with the item scope and the index. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
    items(count, key, contentType) { index -> itemContent(this, index, currentComposer, 0) }
}

/** count grid items whose content is itemContent called with the item scope and the index. */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) {
    items(count, key, span, contentType) { index -> itemContent(this, index, currentComposer, 0) }
}
