/*
 * Draws the biometric lock card from values the caller read out of SecurityPrefs, and writes
 * changes straight back to prefs. The main switch and the two trigger switches go through
 * PreferenceToggleHandler with 0, 1 and 2. The timeout menu writes both the stored preference and
 * lockTimeoutState itself. Switch states arrive as plain parameters, so a change shows only once
 * the caller recomposes with new values.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.BiometricAvailability
import app.settings.LockTimeout
import app.settings.SecurityPrefs

/**
 * Content of the security card: the biometric lock switch, usable only when biometrics are
 * available, and, while the lock is on, the timeout menu and the startup and resume switches.
 * Every change is written to prefs at once.
 */
@Composable
fun SecuritySettingsItemContent(
    showTimeoutMenu: MutableState<Boolean>,
    availability: BiometricAvailability,
    enabled: Boolean,
    prefs: SecurityPrefs,
    timeout: LockTimeout,
    onStartup: Boolean,
    onResume: Boolean,
) {
    // Any availability other than AVAILABLE disables the main switch, including values that the
    // label below sends to the generic message.
    val available = availability == BiometricAvailability.AVAILABLE
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Fingerprint, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Verrouillage biométrique", style = MaterialTheme.typography.bodyLarge)
                // The else branch covers every other availability, so new values fall back to the
                // generic message.
                Text(
                    when (availability) {
                        BiometricAvailability.AVAILABLE -> "Empreinte, visage ou code de l'appareil"
                        BiometricAvailability.NOT_ENROLLED -> "Aucune biométrie enregistrée sur l'appareil"
                        BiometricAvailability.NO_HARDWARE -> "Pas de capteur biométrique"
                        else -> "Biométrie indisponible"
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // enabled only greys the switch out; checked still shows the stored value, so a lock
            // that is already on stays shown as on when biometrics become unavailable.
            Switch(
                checked = enabled,
                onCheckedChange = PreferenceToggleHandler(prefs, 0),
                enabled = available,
            )
        }
        // The timeout row and both trigger switches are drawn only while the lock is on.
        if (enabled) {
            Box {
                // The Box anchors the dropdown to this row. The whole row is clickable, and a
                // click only opens the menu.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showTimeoutMenu.value = true }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Délai de verrouillage", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                    Text(timeout.label, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
                }
                // expanded reads showTimeoutMenu, so the menu opens and closes through
                // recomposition, and a tap outside it sets the state back to false.
                DropdownMenu(
                    expanded = showTimeoutMenu.value,
                    onDismissRequest = { showTimeoutMenu.value = false },
                ) {
                    // Lists the entries in LockTimeout declaration order, each showing its label
                    // property.
                    for (option in LockTimeout.entries) {
                        // On click, the enum name is stored under lock_timeout with apply, which
                        // updates the in-memory preferences at once and writes to disk in the
                        // background. Then lockTimeoutState is set, so its observers see the new
                        // value immediately, and finally the menu closes.
                        DropdownMenuItem(
                            text = { Text(option.label) },
                            onClick = {
                                prefs.prefs.edit().putString("lock_timeout", option.name).apply()
                                prefs.lockTimeoutState.value = option
                                showTimeoutMenu.value = false
                            },
                        )
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Au démarrage", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                // Index 1 routes the startup switch through the same handler class as the main
                // switch.
                Switch(checked = onStartup, onCheckedChange = PreferenceToggleHandler(prefs, 1))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Au retour dans l'app", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                // Index 2 is the resume switch. Both trigger rows show the caller's values rather
                // than a live read of prefs.
                Switch(checked = onResume, onCheckedChange = PreferenceToggleHandler(prefs, 2))
            }
        }
    }
}
