/*
 * Renders one preset hidden-tag row for an indexed lazy list. The index picks an entry from
 * HiddenTagsStore.PRESET_TAGS, and the checkbox shows whether that tag counts as hidden. The
 * overrides map holds per-tag choices that take priority over each preset's default. Because
 * overrides is read through its State, the row redraws whenever that map changes.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.settings.HiddenTagsStore
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class HiddenTagItemLambda(
    val overrides: State<Map<String, Boolean>>,
    val tagCatalog: HiddenTagsStore,
) : Lambda<Unit>(4), @Composable (LazyItemScope, Int) -> Unit, ComposableClassBridge.Of2 {
    @Composable
    override fun invoke(scope: LazyItemScope, idx: Int) {
        // idx must lie within PRESET_TAGS, so the list's item count has to match it; an index
        // outside it throws.
        val tag = HiddenTagsStore.PRESET_TAGS[idx]
        // A user override wins over the preset's default visibility
        val hidden = overrides.value[tag.tag] ?: tag.defaultHidden
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // For example, a preset with defaultHidden true and no entry in overrides shows as
                // checked. Once overrides maps its tag to false, it shows as unchecked.
                Checkbox(
                    checked = hidden,
                    onCheckedChange = { tagCatalog.setPresetHidden(tag.tag, it) },
                )
                Text(
                    tag.tag,
                    style = MaterialTheme.typography.bodyMedium,
                    fontFamily = FontFamily.Monospace,
                    modifier = Modifier.weight(1f),
                )
                // The lock icon is drawn on every row, whatever the checkbox state.
                Icon(
                    Icons.Default.Lock,
                    contentDescription = "hidden",
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                )
            }
        }
    }
}
