package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composable

/** Top bar action of the dashboard: the refresh button (DashboardRowLambda's case 0). */
class DashboardViewModelLambda(private val viewModel: DashboardViewModel, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DashboardRowLambda(viewModel, 0)(null, null, null)
    }
}
