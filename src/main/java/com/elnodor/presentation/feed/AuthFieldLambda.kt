package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import com.elnodor.presentation.auth.ActionDispatcher

// Réaffiche l'élément du tiroir ; [mode] choisit entre collection et étiquette.
class AuthFieldLambda(
  private val tag: String,
  private val selected: Boolean,
  private val onTagClick: ActionDispatcher,
  private val changed: Int,
  private val mode: Int,
) : @Composable () -> Unit {

  /**
   * Mode 0 draws a smart collection item; any other value draws a tag chip.
   */
  @Composable
  override fun invoke() {

      when(mode){
        0 -> {
          DrawerSmartCollectionItem(tag, selected, onTagClick)
        }
        else -> {
          DrawerTagChip(tag, selected, onTagClick)
        }
      }
  }
}
