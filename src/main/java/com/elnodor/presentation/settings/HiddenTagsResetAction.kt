/*
 * A no-argument action that walks PRESET_TAGS and writes each preset's defaultHidden back to the
 * store.
 */
package com.elnodor.presentation.settings

import app.settings.HiddenTagsStore

/**
 * Puts every preset system tag back to its default visibility; the custom tags are left as they
 * are. kind is kept for the callers that pass one and does not change what is done.
 */
class HiddenTagsResetAction(
    private val store: HiddenTagsStore,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every preset is written even when it is already at its default, so the store gets
        // exactly one call per preset.
        for (preset in HiddenTagsStore.PRESET_TAGS) {
            store.setPresetHidden(preset.tag, preset.defaultHidden)
        }
    }
}
