/*
 * Supplies fixed composable pieces for the settings screen: dialog button labels, a logout label
 * in the theme's error colour, section headers and the widget link count row. Each companion
 * instance carries one variant number, and invoke picks the content from it.
 */
package com.elnodor.presentation.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.SettingsSection as settingsSection
import com.elnodor.presentation.settings.WidgetLinkCountItem as widgetLinkCountItem

/**
 * Because the constructor is private, only the seven companion instances exist, so variant is
 * always between 0 and 6.
 */
class SettingsLambdas private constructor(private val variant: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        // Variant 6 has no branch of its own and falls into else, which shows the appearance
        // header.
        when (variant) {
            0 -> widgetLinkCountItem()
            1 -> Text("Se déconnecter", color = MaterialTheme.colorScheme.error)
            2 -> Text("Annuler")
            3 -> Text("OK")
            4 -> settingsSection("Compte Shaarli")
            5 -> Text("Fermer")
            else -> settingsSection("Apparence")
        }
    }

    companion object {
        /**
         * Despite its name, this instance renders the widget link count item.
         */
        val placeholderItem = SettingsLambdas(0)
        val logoutLabel = SettingsLambdas(1)
        val cancelLabel = SettingsLambdas(2)
        val okLabel = SettingsLambdas(3)
        val accountHeaderLabel = SettingsLambdas(4)
        val closeLabel = SettingsLambdas(5)
        val appearanceHeaderLabel = SettingsLambdas(6)
    }
}
