/*
 * Adds a lazy-list item that opens the Intelligence Artificielle settings section.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.settings.SettingsSection as SectionHeader

fun LazyListScope.IntelligenceSection() {
    item {
        // A 16dp gap separates this header from the list content above it.
        Spacer(modifier = Modifier.height(16.dp))
        SectionHeader("Intelligence Artificielle")
    }
}
