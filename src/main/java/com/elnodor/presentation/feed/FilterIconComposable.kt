/*
 * Draws the filter-list icon, tinted with the theme's primary color and labelled "Filters" for
 * accessibility.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * The constructor is private, so the companion's shared instance is the only one; it holds no
 * state, so one object serves every call site.
 */
internal class FilterIconComposable private constructor() : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(imageVector = Icons.Default.FilterList, contentDescription = "Filters", tint = MaterialTheme.colorScheme.primary)
    }

    companion object {
        val instance = FilterIconComposable()
    }
}
