package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/** Top bar action of the dashboard: the refresh button (DashboardRowLambda's case 0). */
class DashboardViewModelLambda(private val viewModel: DashboardViewModel, private val kind: Int) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        DashboardRowLambda(viewModel, 0)(null, null, null)
    }
}
