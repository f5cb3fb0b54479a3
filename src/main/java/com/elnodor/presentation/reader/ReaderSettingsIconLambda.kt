/*
 * Holds one shared composable lambda that draws the format-size icon, labelled "Paramètres" for
 * accessibility.
 */
package com.elnodor.presentation.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ReaderSettingsIconLambda {
    val instance: @Composable () -> Unit = {
        Icon(Icons.Default.FormatSize, contentDescription = "Paramètres")
    }
}
