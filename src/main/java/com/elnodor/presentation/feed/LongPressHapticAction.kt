package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Émet un retour haptique d'appui long, exécute l'action puis remet l'état à false.
 */
class LongPressHapticAction(
  private val haptics: HapticFeedback,
  private val onDismiss: () -> Unit,
  private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {

  /**
   * Haptic feedback comes before the action. If onDismiss throws, menuExpanded is never reset and
   * keeps its current value.
   */
  override fun invoke() {
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    onDismiss()
    menuExpanded.value = false
  }
}
