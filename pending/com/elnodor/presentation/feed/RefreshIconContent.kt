package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * A stateless singleton: the same icon is drawn on every call, and the changed flags are ignored.
 */
object RefreshIconContent : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Refresh",
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
