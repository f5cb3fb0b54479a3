/*
 * Keeps the feed grid's loading footer as one lambda in a singleton. The lambda is exposed through
 * @JvmField as a plain static field, so the grid reuses the same instance whenever it adds the
 * footer. Because it extends LazyStaggeredGridItemScope, it can be passed directly as a staggered
 * grid item's content.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Footer of the feed's staggered grid while the next page loads: a centred spinner.
 */
object LoadingItemLambda {
    @JvmField
    val loadingItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
