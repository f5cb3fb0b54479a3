/*
 * Holds one shared composable lambda that draws the open-in-browser icon, labelled "Ouvrir" for
 * accessibility.
 */
package com.elnodor.presentation.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ReaderOpenInBrowserIconLambda {
    val instance: @Composable () -> Unit = {
        Icon(Icons.Default.OpenInBrowser, contentDescription = "Ouvrir")
    }
}
