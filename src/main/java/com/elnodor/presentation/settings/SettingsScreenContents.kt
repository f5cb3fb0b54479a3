/*
 * Holds composable lambdas for the settings screen: dialog button labels, the logout label,
 * wrappers around the SettingsLambdas variants, and two section header items. Each one is a value
 * built once, so every caller gets the same lambda instance instead of a new one on each
 * recomposition. Both header items put a 16 dp spacer before their SettingsSection title.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Button labels of the settings dialogs. */
object SettingsComposables {
    /** The import result dialog's confirm button. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("OK") }

    /** The buttons that close a settings dialog without changing anything. */
    val textButtonContent: @Composable RowScope.() -> Unit = { Text("Annuler") }
}

/** Contents of the Shaarli account section. */
object SettingsScreenLambdas {
    /** The logout confirmation button: icon and "Se déconnecter" in the error colour. */
    val accountButtonLabel: @Composable RowScope.() -> Unit = LogoutButtonLambda.instance
}

/**
 * The SettingsLambdas variants as composable lambdas, for the settings list's items and for
 * ApiKeyFieldLambdas.
 */
object SettingsLabelLambdas {
    /**
     * Each wrapper maps a null argument to Unit before it calls its SettingsLambdas variant, so
     * callers may pass null; any other argument, such as a RowScope, passes through unchanged. For
     * example, placeholderItem(null) calls SettingsLambdas.placeholderItem(Unit).
     */
    @JvmField val placeholderItem: @Composable (Any?) -> Unit = { SettingsLambdas.placeholderItem(it ?: Unit) }
    @JvmField val logoutLabel: @Composable (Any?) -> Unit = { SettingsLambdas.logoutLabel(it ?: Unit) }
    @JvmField val cancelLabel: @Composable (Any?) -> Unit = { SettingsLambdas.cancelLabel(it ?: Unit) }
    @JvmField val okLabel: @Composable (Any?) -> Unit = { SettingsLambdas.okLabel(it ?: Unit) }
    @JvmField val accountHeaderLabel: @Composable (Any?) -> Unit = { SettingsLambdas.accountHeaderLabel(it ?: Unit) }
    @JvmField val closeLabel: @Composable (Any?) -> Unit = { SettingsLambdas.closeLabel(it ?: Unit) }
    @JvmField val appearanceHeaderLabel: @Composable (Any?) -> Unit = { SettingsLambdas.appearanceHeaderLabel(it ?: Unit) }
}

/** The settings list's "Intelligence Artificielle" header item, 16 dp below the section above. */
object IntelligenceSectionHeaderItem {
    /**
     * The spacer comes first, so the title sits 16 dp below the last item of the previous section.
     */
    @JvmField
    val INTELLIGENCE_SECTION_HEADER_ITEM: @Composable (LazyItemScope) -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        SettingsSection("Intelligence Artificielle")
    }
}

/** The settings list's "Widgets" header item, 16 dp below the section above. */
object WidgetsHeaderItem {
    @JvmField
    val instance: @Composable (LazyItemScope) -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        SettingsSection("Widgets")
    }
}
