/*
 * Renders one control of the conflict dialog, picked by mode: a confirm or dismiss text button
 * whose click runs an AddLinkActions instance, or a voice button whose result goes to
 * DictationResultHandler.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import voice.VoiceInputButton

internal class ActionButtonsContent(
    private val viewModel: AddLinkViewModel,
    // 0: confirm button, 1: dismiss button, otherwise the title dictation button.
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // AddLinkActions mode 1 calls forceUpdateExistingLink.
            0 -> TextButton(onClick = AddLinkActions(viewModel, 1)) {
                Text("Mettre à jour")
            }
            // AddLinkActions mode 2 calls dismissConflict.
            1 -> TextButton(onClick = AddLinkActions(viewModel, 2)) {
                Text("Annuler")
            }
            else -> VoiceInputButton(DictationResultHandler(viewModel, 2), contentDescription = "Dicter le titre")
        }
    }
}
