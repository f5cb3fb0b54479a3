/*
 * Returns the tag string of the preset at the given index in HiddenTagsStore.PRESET_TAGS.
 */
package com.elnodor.presentation.settings

import app.settings.HiddenTagsStore

object SettingsLabelLookup : (Int) -> String {

    override fun invoke(parcelIndex: Int): String {
        return HiddenTagsStore.PRESET_TAGS[parcelIndex].tag
    }
}
