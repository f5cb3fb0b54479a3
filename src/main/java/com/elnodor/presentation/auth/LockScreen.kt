/*
 * Keeps the screen locked until biometric authentication succeeds. An observer registered on the
 * activity's lifecycle shows the first prompt. It shares two remembered states with the UI:
 * hasTriedOnce and errorMessage. The unlock button starts a new prompt through ActionDispatcher.
 * errorMessage is the only path by which failures reach the screen, and onAuthenticated is passed
 * to both the observer and the dispatcher.
 */
package com.elnodor.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.settings.BiometricAuthenticator
import com.elnodor.AudioControlAction

/**
 * Écran de verrouillage : l'invite biométrique s'ouvre au premier ON_RESUME
 * (BiometricLifecycleObserver), le bouton « Déverrouiller » la rouvre, et une erreur s'affiche
 * sous le bouton.
 */
@Composable
fun LockScreen(
    activity: FragmentActivity,
    biometricAuthManager: BiometricAuthenticator,
    onAuthenticated: AudioControlAction,
) {
    // Passed to the observer. It survives recomposition but not leaving composition, so a lock
    // screen that is shown again starts at false.
    val hasTriedOnce = remember { mutableStateOf(false) }
    // null hides the error text. The state is given to both the observer and the button's
    // dispatcher.
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // Keyed on activity. When the activity changes, or the screen leaves composition, the result
    // built from activity and observer runs before a new observer is added.
    DisposableEffect(activity) {
        val observer = BiometricLifecycleObserver(biometricAuthManager, activity, onAuthenticated, hasTriedOnce, errorMessage)
        // addObserver brings the observer up to the current lifecycle state, so an activity that
        // is already resumed delivers ON_RESUME at once.
        activity.lifecycle.addObserver(observer)
        DisposeEffect(0, activity, observer)
    }

    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            LockIconContent()
            Text("ElnoDor est verrouillé", style = MaterialTheme.typography.titleLarge)
            Button(
                onClick = remember(activity) { ActionDispatcher(biometricAuthManager, activity, onAuthenticated, errorMessage, 0) },
                content = FingerprintButtonContent
            )
            // Shown below the button only while errorMessage is not null.
            errorMessage.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
