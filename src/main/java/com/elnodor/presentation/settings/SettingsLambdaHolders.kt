/*
 * Exposes five composable lambdas of the settings screen as static instance fields of nested
 * holder objects. Each holder sets its instance once, when the holder object is first accessed,
 * from a private top-level getter at the bottom of the file. Three of the lambdas are list header
 * items in LazyItemScope, and two are button contents in RowScope.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Static `instance` fields for the settings lambdas that are top-level vals, which ApiKeyFieldLambdas
 * reads as `<Name>.instance` through single-type imports of these nested holders. A top-level
 * class of the same name can't sit next to a top-level val in this package, hence the nesting.
 */
object SettingsLambdaHolders {
    /** The "Fuseau horaire" header item. */
    object TimezoneItemContent {
        @JvmField
        val instance: @Composable LazyItemScope.() -> Unit = timezoneItemContent
    }

    /** The "Tags cachés" header item. */
    object CachedTagsItemContent {
        @JvmField
        val instance: @Composable LazyItemScope.() -> Unit = cachedTagsItemContent
    }

    /** The "Sécurité" header item. */
    object SecurityItemContent {
        @JvmField
        val instance: @Composable LazyItemScope.() -> Unit = securityItemContent
    }

    /** Icon and "Sauvegarder", the content of a save button. */
    object SaveButtonLabel {
        @JvmField
        val instance: @Composable RowScope.() -> Unit = saveButtonLabel
    }

    /** Icon and "Sauvegarder", the content of a save text button. */
    object SaveTextButtonContent {
        @JvmField
        val instance: @Composable RowScope.() -> Unit = saveTextButtonContent
    }
}

// Read at top level, where the names mean the package's vals rather than the nested holders.
private val timezoneItemContent get() = TimezoneItemContent
private val cachedTagsItemContent get() = CachedTagsItemContent
private val securityItemContent get() = SecurityItemContent
private val saveButtonLabel get() = SaveButtonLabel
private val saveTextButtonContent get() = SaveTextButtonContent
