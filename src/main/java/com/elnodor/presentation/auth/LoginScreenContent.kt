/*
 * Builds the login form as a composable lambda that receives padding from its host, applies it
 * before its own 24dp, and lays out a title block, a card with server URL and API secret fields, a
 * connect action and a hint. All form state lives in the MutableState objects passed in, so the
 * caller owns it and the lambda itself holds none. The fields write back through onValueChange,
 * and the key field's trailing icon toggles secretVisible. The connect button reads both values at
 * click time and hands them to viewModel.login, while uiState decides whether the button or a
 * progress spinner is shown.
 */
package com.elnodor.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.premium.PremiumComponents

/**
 * Composable fun for the Login/Setup screen.
 */
fun loginScreenContent(
    serverUrl: MutableState<String>,
    apiSecret: MutableState<String>,
    secretVisible: MutableState<Boolean>,
    uiState: State<AuthState>,
    viewModel: LoginViewModel
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // App logo/title
        Column(
            modifier = Modifier.padding(bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title block is centred by its own column and kept apart from the card by its
            // 48dp bottom padding.
            Text("🔗", fontSize = 64.sp)
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "ElnoDor",
                style = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Your personal bookmark manager",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }

        // Premium glass card
        PremiumComponents.GlassCard(modifier = Modifier.fillMaxWidth()) {
            // The inner column adds 8dp inside the glass card and spaces each child 20dp apart.
            // The 8dp spacer below therefore adds to the 20dp gap before the action rather than
            // replacing it.
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Connect to Shaarli",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.SemiBold
                )

                // Server URL field
                PremiumComponents.PremiumTextField(
                    value = serverUrl.value,
                    onValueChange = { serverUrl.value = it },
                    label = "Server URL",
                    placeholder = "https://your-shaarli.com",
                    modifier = Modifier.fillMaxWidth()
                )

                // API Secret field
                PremiumComponents.PremiumTextField(
                    value = apiSecret.value,
                    onValueChange = { apiSecret.value = it },
                    label = "API Secret",
                    placeholder = "Enter your API secret",
                    isPassword = true,
                    passwordVisible = secretVisible.value,
                    leadingIcon = { Text("🔑", fontSize = 16.sp) },
                    trailingIcon = @Composable {
                        // Flipping secretVisible recomposes both this icon and the field, since
                        // passwordVisible reads the same state. The icon shows an eye while the
                        // secret is visible and a lock while it is hidden.
                        IconButton(onClick = { secretVisible.value = !secretVisible.value }) {
                            Text(
                                text = if (secretVisible.value) "👁" else "🔒",
                                fontSize = 16.sp
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Connect button with gradient
                when (uiState.value) {
                    is LoginUiState.Loading -> {
                        // While the state is LoginUiState.Loading, the button is replaced rather
                        // than disabled, so no second login call can start from here until the
                        // state changes.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                        }
                    }
                    else -> {
                        // Enabled only when neither field is blank, so a URL of three spaces keeps
                        // the button disabled. The values are passed exactly as typed, without
                        // trimming.
                        PremiumComponents.GradientButton(
                            text = "Connect",
                            onClick = { viewModel.login(serverUrl.value, apiSecret.value) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !serverUrl.value.isBlank() && !apiSecret.value.isBlank()
                        )
                    }
                }
            }
        }

        // Separates the card from the hint text below, which is dimmed to 70% opacity.
        Spacer(modifier = Modifier.height(24.dp))

        // API hint
        Text(
            text = "Find your API secret in Shaarli's\n\"Configuration\" → \"Security\" — it is not\nyour login password",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
            modifier = Modifier.alpha(0.7f)
        )
    }
}
