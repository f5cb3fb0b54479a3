package com.elnodor.presentation.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Contenus sans état de la barre du tableau de bord, créés une fois et partagés
 * (DashboardComposables les expose aussi côté Java).
 */
object DashboardScreenComposables {
    val title: @Composable () -> Unit = { Text("Tableau de bord") }
    val backIcon: @Composable () -> Unit = { ArrowBackIconComposable() }
    val refreshIcon: @Composable () -> Unit = { RefreshIconComposable() }
}
