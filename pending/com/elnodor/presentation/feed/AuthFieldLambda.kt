package com.elnodor.presentation.feed

import com.elnodor.presentation.auth.ActionDispatcher

// Réaffiche l'élément du tiroir ; [mode] choisit entre collection et étiquette.
class AuthFieldLambda(
  private val tag: String,
  private val selected: Boolean,
  private val onTagClick: ActionDispatcher,
  private val changed: Int,
  private val mode: Int,
) : (Any?, Any?) -> Any {

  /**
   * Neither argument is read. Mode 0 draws a smart collection item; any other value draws a tag
   * chip.
   */
  override fun invoke(composer: Any?, marker: Any?): Any {

      when(mode){
        0 -> {
          DrawerSmartCollectionItem(tag, selected, onTagClick)
        }
        else -> {
          DrawerTagChip(tag, selected, onTagClick)
        }
      }

    return Unit
  }
}
