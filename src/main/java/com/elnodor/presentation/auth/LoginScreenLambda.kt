/*
 * Holds one shared composable for a text field's leading icon: an emoji drawn as 16 sp text.
 */
package com.elnodor.presentation.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Icône de tête du champ du secret d'API, partagée par LoginScreenComposables.
 */
object LoginScreenLambda {
    val instance: @Composable () -> Unit = { Text("🔑", fontSize = 16.sp) }
}
