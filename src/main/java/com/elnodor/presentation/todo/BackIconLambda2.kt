/*
 * Shows the back-arrow icon as an argument-free composable, with a fixed French content
 * description for accessibility.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

class BackIconLambda2 : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        Icon(Icons.Default.ArrowBack, "Retour")
    }
}
