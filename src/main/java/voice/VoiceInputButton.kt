/*
 * Uses two activity-result launchers. A tap starts speech recognition at once when RECORD_AUDIO is
 * held; otherwise it asks for the permission first and starts recognition from the permission
 * callback. Both launchers are registered during composition, as rememberLauncherForActivityResult
 * requires, and onResult runs from the recognition launcher's callback.
 */
package voice

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.voice.VoiceInput

/**
 * Bouton micro de dictée : lance la reconnaissance vocale ([VoiceInput.createInput]) et passe le
 * premier texte reconnu à [onResult]. Sans la permission micro, elle est demandée d'abord ; un
 * refus affiche un court toast. Une reconnaissance annulée ou sans résultat ne rappelle rien.
 */
@Composable
fun VoiceInputButton(
    onResult: (String) -> Unit,
    contentDescription: String,
) {
    val context = LocalContext.current
    // Any result code other than RESULT_OK, such as a cancel, is ignored; a missing or empty
    // result list also calls nothing.
    val speechLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (text != null) onResult(text)
        }
    }
    // A grant starts recognition straight away, so the user does not have to tap again.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // A fresh recognition intent is built by VoiceInput.createInput for each launch.
            speechLauncher.launch(VoiceInput.createInput())
        } else {
            Toast.makeText(context, "Permission micro requise pour la saisie vocale", Toast.LENGTH_SHORT).show()
        }
    }
    // The permission is checked on every tap, because it can be granted or withdrawn between taps.
    IconButton(onClick = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            speechLauncher.launch(VoiceInput.createInput())
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }) {
        Icon(Icons.Filled.Mic, contentDescription = contentDescription)
    }
}
