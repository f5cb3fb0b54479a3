/*
 * Draws a tinted rounded note explaining that a tag ending in an asterisk hides every tag with
 * that prefix. As an object it is a single instance that can be passed wherever a LazyItemScope
 * composable is expected, and it ignores the scope it receives.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

/**
 * First item of the hidden tags list: a note on how tags are matched. The object itself is the
 * shared instance.
 */
object SurfaceItemLambda : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.secondaryContainer,
        ) {
            // The 12 dp padding sits inside the Surface, so the secondaryContainer colour fills
            // the space around the text.
            Text(
                "Un tag terminé par * masque tous les tags qui commencent ainsi.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}
