/*
 * Builds a scrolling help screen: a header, twelve collapsible sections and a centred footer line,
 * all stacked in one Column. Which section is open comes from a single MutableState holding a
 * section key, which the caller creates and passes in. Each section compares its own key with that
 * state to get its expanded flag and rewrites the state in its onToggle. Because the keys are
 * distinct, at most one section reports expanded at a time.
 */
package app.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The caller owns section, so it chooses which section starts open, and null means all are closed.
 * Each onToggle writes its own key, or null if that key is already set. For example, with "menu"
 * open, tapping the types section writes "types", and menu collapses because its comparison now
 * fails. Tapping types again writes null. Every key appears twice, once in expanded and once in
 * onToggle, and the two must match. If two sections shared one key, they would open and close
 * together.
 */
@Composable
 fun HelpContent(paddingValues: PaddingValues,  section:  MutableState<String?>) {
    // paddingValues is applied before verticalScroll, so the scroll viewport stays inside the
    // caller's insets. The 16dp padding comes after verticalScroll, so it pads the scrolled
    // content and moves with it. spacedBy puts 12dp between every pair of children, and the
    // Spacers count as children too.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        HelpHeader()
        // With the 12dp arrangement gap on each side, this spacer leaves 12 + 8 + 12 = 32dp
        // between the header and the first section.
        Spacer(modifier = Modifier.height(8.dp))

        // ============================================
        // INTRODUCTION
        // ============================================
        HelpSection(
            title = "Bienvenue sur ElnoDor",
            icon = Icons.Filled.Bookmark,
            expanded = section.value == "intro",
            onToggle = { section.value = if (section.value == "intro") null else "intro" }
        ) {
            IntroSectionContent()
        }

        // ============================================
        // MENU PRINCIPAL
        // ============================================
        HelpSection(
            title = "Menu Principal",
            icon = Icons.Filled.Menu,
            expanded = section.value == "menu",
            onToggle = { section.value = if (section.value == "menu") null else "menu" }
        ) {
            NavigationSectionContent()
        }

        // ============================================
        // TYPES DE CONTENU
        // ============================================
        HelpSection(
            title = "Types de Contenu",
            icon = Icons.Filled.Category,
            expanded = section.value == "types",
            onToggle = { section.value = if (section.value == "types") null else "types" }
        ) {
            ContentTypesSectionContent()
        }

        // ============================================
        // CLASSIFICATION AUTOMATIQUE
        // ============================================
        HelpSection(
            title = "Classification Automatique",
            icon = Icons.Filled.AutoAwesome,
            expanded = section.value == "scan",
            onToggle = { section.value = if (section.value == "scan") null else "scan" }
        ) {
            // with makes ScanHelpSection the implicit receiver, so invoke() is resolved against
            // it. The next three sections use the same pattern.
            with(ScanHelpSection) { invoke() }
        }

        // ============================================
        // COLLECTIONS
        // ============================================
        HelpSection(
            title = "Collections",
            icon = Icons.Filled.Folder,
            expanded = section.value == "collections",
            onToggle = { section.value = if (section.value == "collections") null else "collections" }
        ) {
            with(CollectionsHelpSection) { invoke() }
        }

        // ============================================
        // FILTRES ET TRI
        // ============================================
        HelpSection(
            title = "Filtres et Tri",
            icon = Icons.Filled.FilterList,
            expanded = section.value == "filters",
            onToggle = { section.value = if (section.value == "filters") null else "filters" }
        ) {
            with(FilterHelpSection) { invoke() }
        }

        // ============================================
        // STYLES D'AFFICHAGE
        // ============================================
        HelpSection(
            title = "Styles d'Affichage",
            icon = Icons.Filled.ViewModule,
            expanded = section.value == "views",
            onToggle = { section.value = if (section.value == "views") null else "views" }
        ) {
            with(ViewStyleHelpSection) { invoke() }
        }

        // ============================================
        // PARAMÈTRES
        // ============================================
        HelpSection(
            title = "Paramètres",
            icon = Icons.Filled.Settings,
            expanded = section.value == "settings",
            onToggle = { section.value = if (section.value == "settings") null else "settings" }
        ) {
            // From here on, each body is drawn by calling instance with this, the innermost lambda
            // receiver in scope, so the called code emits into that same scope.
            AnalyticsSectionContent.instance(this)
        }

        // ============================================
        // GESTES ET ACTIONS
        // ============================================
        HelpSection(
            title = "Gestes et Actions",
            icon = Icons.Filled.TouchApp,
            expanded = section.value == "gestures",
            onToggle = { section.value = if (section.value == "gestures") null else "gestures" }
        ) {
            SelectionSectionContent.instance(this)
        }

        // ============================================
        // PARTAGE APP EXTERNE
        // ============================================
        HelpSection(
            title = "Partage depuis d'autres apps",
            icon = Icons.Filled.Share,
            expanded = section.value == "share",
            onToggle = { section.value = if (section.value == "share") null else "share" }
        ) {
            ShareSectionContent.instance(this)
        }

        // ============================================
        // WIDGET
        // ============================================
        HelpSection(
            title = "Widget",
            icon = Icons.Filled.Widgets,
            expanded = section.value == "widget",
            onToggle = { section.value = if (section.value == "widget") null else "widget" }
        ) {
            WidgetSectionContent.instance(this)
        }

        // ============================================
        // SUPPORT
        // ============================================
        HelpSection(
            title = "Support et Contact",
            icon = Icons.Filled.Help,
            expanded = section.value == "support",
            onToggle = { section.value = if (section.value == "support") null else "support" }
        ) {
            SupportSectionContent.instance(this)
        }

        // Version
        Spacer(modifier = Modifier.height(24.dp))
        // Column children align to the start by default, so the text fills the row width and
        // centres itself with TextAlign.Center. The outline colour at 0.6 alpha keeps it visually
        // secondary. Above it sit 12 + 24 + 12 = 48dp.
        Text(
            text = "ElnoDor v1.0 • © 2026",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Below the footer come the 12dp gap, this 16dp spacer and the 16dp inner padding, for
        // 44dp in total, so the last line does not sit against the end of the scroll.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
