/*
 * Holds one shared composable lambda that draws the share icon, labelled "Partager" for
 * accessibility.
 */
package com.elnodor.presentation.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ReaderShareIconLambda {
    val instance: @Composable () -> Unit = {
        Icon(Icons.Default.Share, contentDescription = "Partager")
    }
}
