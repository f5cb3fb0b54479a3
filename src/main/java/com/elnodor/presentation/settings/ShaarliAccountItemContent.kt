/*
 * Draws the Shaarli account card and the three parts of the logout confirmation dialog.
 * ShaarliAccountItemContent keeps no state of its own: the field texts and the connected, editing
 * and saving flags all come from the caller. The only thing it changes is secretVisible, through
 * the eye button. Logging out takes two steps: the card's button only calls onLogoutClick, and
 * ShaarliHintConfirmButton runs the logout action and then onDone once the user confirms.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Content of the Shaarli account card. The URL and secret fields and the save button show only
 * while isEditing; the logout button shows while an account is configured and only asks for
 * confirmation through onLogoutClick.
 */
@Composable
fun ShaarliAccountItemContent(
    url: String,
    onUrlChange: (String) -> Unit,
    apiSecret: String,
    onSecretChange: (String) -> Unit,
    connected: Boolean,
    isEditing: Boolean,
    secretVisible: MutableState<Boolean>,
    onLogoutClick: () -> Unit,
    isSaving: Boolean,
    onSave: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Cloud, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Serveur Shaarli", style = MaterialTheme.typography.bodyLarge)
                // While not connected, the subtitle shows fixed text instead of url, so the typed
                // URL appears there only once connected is true.
                Text(
                    if (connected) url else "Non configuré",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            if (connected) {
                Icon(Icons.Default.CheckCircle, contentDescription = "Connecté", tint = MaterialTheme.colorScheme.primary)
            }
        }
        // Both fields show url and apiSecret exactly as passed in and send every keystroke through
        // the callbacks. The text on screen changes only after the caller passes the new value
        // back.
        if (isEditing) {
            OutlinedTextField(
                value = url,
                onValueChange = onUrlChange,
                label = { Text("URL du serveur") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The secret is masked by PasswordVisualTransformation unless secretVisible is true.
            // The trailing button flips that same state, which is also passed to
            // PasswordVisibilityIcon.
            OutlinedTextField(
                value = apiSecret,
                onValueChange = onSecretChange,
                label = { Text("Secret API") },
                singleLine = true,
                visualTransformation = if (secretVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { secretVisible.value = !secretVisible.value }) { PasswordVisibilityIcon(secretVisible)() }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // The button is disabled while isSaving is true, so onSave cannot be called again from
            // here. During that time an 18 dp spinner replaces the label.
            Button(onClick = onSave, enabled = !isSaving, modifier = Modifier.fillMaxWidth()) {
                if (isSaving) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    SaveButtonLabel()
                }
            }
        }
        // The logout button shows whenever connected is true, in edit mode or not.
        if (connected) {
            OutlinedButton(onClick = onLogoutClick, modifier = Modifier.fillMaxWidth()) { LogoutButtonLambda.instance(this) }
        }
    }
}

/**
 * Confirm button of the logout dialog: runs the logout action, then closes the dialog.
 */
@Composable
fun ShaarliHintConfirmButton(action: androidx.navigation.n_2, onDone: () -> Unit) {
    // action runs before onDone, so the dialog closes only after the logout action has been
    // called; if action throws, onDone is not reached.
    TextButton(onClick = {
        action()
        onDone()
    }) { SettingsLambdas.logoutLabel(this) }
}

/** Title of the logout dialog. */
@Composable
fun ShaarliHintTitle() {
    Text("Se déconnecter ?")
}

/** Text of the logout dialog. */
@Composable
fun ShaarliHintText() {
    Text("Le secret API sera effacé de cet appareil. L'URL du serveur est conservée pour la prochaine connexion.")
}
