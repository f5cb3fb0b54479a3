/*
 * Renders the login screen over an animated background and reacts to login results. It collects
 * the view model's UI state and keeps the server URL, API key and password-visibility fields as
 * remembered state, then hands all of them to loginScreenContent inside a transparent Scaffold. A
 * LaunchedEffect keyed on the state shows a snackbar for Error and calls onLoginSuccess for
 * Success. Behind the Scaffold, a vertical theme gradient is overlaid with a radial primary-colour
 * glow whose alpha pulses between 0.1 and 0.2.
 */
package com.elnodor.presentation.auth

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.elnodor.presentation.auth.LoginUiState as LoginState

@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // The State holder is kept as well as the delegated value below, so the holder itself, not
    // only a snapshot of its value, can be passed to loginScreenContent.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val snackbarHostState = remember { SnackbarHostState() }
    
    // getInitialUrl is read only on first composition; after that, remember keeps the user's edits
    // across recompositions.
    val serverUrl = remember { mutableStateOf(viewModel.getInitialUrl()) }
    val apiKey = remember { mutableStateOf("") }
    val isPasswordVisible = remember { mutableStateOf(false) }

    // Pulsing alpha for the radial gradient overlay
    val infiniteTransition = rememberInfiniteTransition()
    // With a 3000 ms tween and Reverse mode, alpha rises from 0.1 to 0.2 in 3 s and falls back in
    // 3 s, giving a 6-second cycle.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = androidx.compose.animation.core.EaseInOutSine),
            repeatMode = androidx.compose.animation.core.RepeatMode.Reverse
        )
    )

    // Snackbar and Success effect
    LaunchedEffect(uiState) {
        // The effect restarts only when uiState changes by equality. Because Error is a data
        // class, a second Error with the same message is equal to the first and shows no new
        // snackbar. A new state cancels a snackbar that is still showing.
        when (val state = uiState) {
            is LoginState.Error -> {
                snackbarHostState.showSnackbar(state.message)
            }
            is LoginState.Success -> {
                // Runs once per change into Success, not on every recomposition.
                onLoginSuccess()
            }
            else -> {}
        }
    }

    // Premium Background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.surface
                    )
                )
            )
    ) {
        // Subtle Radial Gradient Overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.primary.copy(alpha = alpha),
                            Color.Transparent
                        ),
                        radius = 800f
                    )
                )
        )

        // The transparent container lets both gradient boxes show through behind the content.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent,
            content = loginScreenContent(serverUrl, apiKey, isPasswordVisible, uiStateHolder, viewModel)
        )
    }
}
