/*
 * Draws one tag chip for each index of a lazy list backed by an untyped list. The variant value
 * decides how each element is cast and which view model action a tap triggers.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elnodor.domain.model.ShaarliTag
import app.ui.premium.PremiumComponents.TagChip
import app.ui.ComposableClassBridge

/**
 * Élément de liste affichant un tag avec TagChip.
 * Variante 0 : tag déjà sélectionné (String) ; sinon : ShaarliTag non sélectionné avec son nombre d'occurrences.
 */
internal class TagItemLambda(
    private val items: List<*>,
    private val viewModel: EditLinkViewModel,
    private val variant: Int
) : @Composable (LazyItemScope, Int) -> Unit, ComposableClassBridge.Of2 {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // Variant 0 requires a String at every index; any other element type throws
                // ClassCastException here. Tapping removes the tag through removeTag.
                val tag = items[index] as String
                TagChip(
                    tag = tag,
                    selected = true,
                    onClick = { viewModel.removeTag(tag) }
                )
            }
            else -> {
                // Any nonzero variant requires ShaarliTag elements. Tapping passes the whole tag
                // object, not just its name, to onTagToggle.
                val tag = items[index] as ShaarliTag
                TagChip(
                    tag = tag.name,
                    selected = false,
                    onClick = { viewModel.onTagToggle(tag) },
                    count = tag.occurrences
                )
            }
        }
    }
}
