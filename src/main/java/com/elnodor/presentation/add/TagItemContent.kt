/*
 * Renders one tag chip for a lazy list: kind 0 treats items as selected tag strings whose chip
 * removes the tag, and any other kind treats them as ShaarliTag suggestions whose chip adds the
 * tag and shows its count.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.elnodor.domain.model.ShaarliTag
import app.ui.premium.PremiumComponents.TagChip

internal class TagItemContent(val kind: Int, val items: List<Any>, val model: AddLinkViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> { val s = items[index] as String; TagChip(s, true, { model.removeTag(s) }) }
            else -> { val tag = items[index] as ShaarliTag; TagChip(tag.name, false, { model.addTag(tag.name) }, count = tag.occurrences) }
        }
    }
}
