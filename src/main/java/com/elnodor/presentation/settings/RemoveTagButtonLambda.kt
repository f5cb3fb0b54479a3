/*
 * Draws a small 18 dp icon button for one named tag. It captures the tag store and the tag name,
 * builds its click action from both, and shows the icon supplied by removeTagButtonIcon.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.n_2
import app.settings.HiddenTagsStore
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class RemoveTagButtonLambda(
    val tagCatalog: HiddenTagsStore,
    val tagName: String,
) : Lambda<Unit>(2), @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = n_2(24, tagCatalog, tagName),
            modifier = Modifier.size(18.dp),
            content = removeTagButtonIcon,
        )
    }
}
