/*
 * Shows a horizontal row of background choices for a link. The current choice is the name carried
 * by the first tag that starts with "notebg-", compared case-insensitively, or "Aucun" when no
 * such tag exists. The fixed name list and the current name are passed, along with the view model
 * and tag state, to the row builder that creates the chips.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.s_2
import java.util.Locale

class BackgroundChipRow(@JvmField val backgrounds: State<List<String>>, @JvmField val model: AddLinkViewModel) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // "Aucun" comes first and is also the value used when no background tag is found.
        val list = listOf("Aucun", "cafe", "codes", "dune", "feuilleligne", "feuillequadrille", "fleurs", "foret", "grid", "journal", "lecture", "legumes", "montagnes", "ocean", "radio", "sports", "vague1", "vague2", "ville", "voyage")
        val value = backgrounds.value
        // The current background is the first "notebg-" tag, if any.
        var notebg: String? = null
        val iterator = value.iterator()
        while (iterator.hasNext()) { val next = iterator.next(); if (next.lowercase(Locale.ROOT).startsWith("notebg-", false)) { notebg = next; break } }
        // Lowercasing comes before the prefix is removed, so the tag "NoteBg-Ocean" yields "ocean"
        // and matches the list entry.
        val preview = notebg?.lowercase(Locale.ROOT)?.removePrefix("notebg-") ?: "Aucun"
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(top = Dp(8f)),
            horizontalArrangement = Arrangement.spacedBy(Dp(8f)),
            content = { s_2(list, preview, model, backgrounds, 1)(this) }
        )
    }
}
