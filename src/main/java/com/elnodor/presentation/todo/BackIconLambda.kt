/*
 * A singleton composable lambda that draws the filled back-arrow icon with the content description
 * "Retour"; it also implements ComposableClassBridge.Of0.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

internal object BackIconLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() { Icon(Icons.Default.ArrowBack, "Retour") }
}
