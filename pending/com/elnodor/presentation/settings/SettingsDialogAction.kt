package com.elnodor.presentation.settings

import androidx.compose.runtime.MutableState
import app.settings.HiddenTagsStore

/**
 * Click action of the hidden tags editor and of the Shaarli logout dialog; kind picks which.
 * 23 adds the typed tag (first is the store, second the field's state) and empties the field,
 * 24 removes one custom tag (second is its name), and any other kind logs out of Shaarli (first is
 * the SettingsViewModel) and then runs second, the navigation to the login screen.
 */
class SettingsDialogAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            23 -> {
                val input = second as MutableState<String>
                (first as HiddenTagsStore).addCustomTag(input.value)
                input.value = ""
            }
            24 -> (first as HiddenTagsStore).removeCustomTag(second as String)
            else -> {
                (first as SettingsViewModel).logoutShaarli()
                (second as () -> Unit).invoke()
            }
        }
    }
}
