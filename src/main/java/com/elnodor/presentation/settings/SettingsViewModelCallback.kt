/*
 * Wraps one SettingsViewModel action as a single-argument function, picked once by kind, so one
 * class serves both the text settings and the Uri-based export and import.
 */
package com.elnodor.presentation.settings

import android.net.Uri

class SettingsViewModelCallback(private val model: SettingsViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 to 2 cast the argument straight to String, so a null or non-String argument
            // throws.
            0 -> model.updateShaarliUrl(p1 as String)
            1 -> model.updateShaarliSecret(p1 as String)
            2 -> model.updateGeminiApiKey(p1 as String)
            3 -> p1?.let { model.exportToCsv(p1 as Uri) }
            4 -> p1?.let { model.exportToHtml(p1 as Uri) }
            5 -> p1?.let { model.exportToJson(p1 as Uri) }
            6 -> p1?.let { model.importFromHtml(p1 as Uri) }
            else -> p1?.let { model.importFromJson(p1 as Uri) }
        }
    }
}
