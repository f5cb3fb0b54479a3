/*
 * Draws a back-arrow icon, labelled "Retour" for accessibility, as a parameterless composable. The
 * companion keeps one shared instance so that every caller reuses the same object.
 */
package com.elnodor.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class BackIconLambda(arity: Int) : Lambda<Unit>(arity), @Composable () -> Unit, ComposableClassBridge.Of0 {
    
    @Composable
    override fun invoke() {
        Icon(Icons.Default.ArrowBack, contentDescription = "Retour")
    }
    
    companion object {
        @JvmField
        val instance = BackIconLambda(2)
    }
}
