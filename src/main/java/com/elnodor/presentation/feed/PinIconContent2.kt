/*
 * Draws the 18 dp pin icon for one link, deriving both its accessibility text and its tint from
 * link.isPinned.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ShaarliLink
import kotlin.jvm.internal.Lambda

/**
 * Pin icon of a grid item, highlighted when the link is pinned.
 */
class PinIconContent2(
    val link: ShaarliLink
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.PushPin,
            contentDescription = if (link.isPinned) "Désépingler" else "Épingler",
            modifier = Modifier.size(18.dp),
            tint = if (link.isPinned) 
                MaterialTheme.colorScheme.primary
            else 
                MaterialTheme.colorScheme.outline
        )
    }
}
