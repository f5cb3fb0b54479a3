/*
 * Holds one shared composable lambda that draws the filled back-arrow icon, labelled "Retour" for
 * accessibility.
 */
package com.elnodor.presentation.reader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ReaderBackIconLambda {
    val instance: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Retour")
    }
}
