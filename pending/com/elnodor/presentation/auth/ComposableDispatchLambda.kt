/*
 * Holds two untyped arguments and an integer selector. When invoked inside composition, it casts
 * the arguments to the types that the chosen screen, dialog or widget expects and calls it.
 * Callers pick the kind number that matches the target with the primary constructor, then call
 * invoke from a composable context. The secondary constructor instead packs a Glance modifier and
 * a content lambda for the fallback branch. The casts are not checked against kind, so first and
 * second must have the types listed for that kind or invoke throws ClassCastException.
 */
package com.elnodor.presentation.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import browser.BrowserScreen
import com.elnodor.domain.model.HealthStatus
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.dashboard.DashboardScreen
import com.elnodor.presentation.dashboard.DashboardViewModel
import com.elnodor.presentation.edit.EditLinkScreen
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.feed.HealthStatusIcon as healthStatusIcon
import com.elnodor.presentation.reader.ReaderModeScreen
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.settings.SettingsActionHandler
import com.elnodor.presentation.settings.SyncStatus2
import com.elnodor.presentation.settings.HiddenTagsDialog as hiddenTagsDialog
import com.elnodor.presentation.settings.ImportResultDialog as importResultDialog
import com.elnodor.presentation.settings.SecuritySettingsItem as securitySettingsItem
import com.elnodor.presentation.settings.SyncStatusItem as syncStatusItem
import com.elnodor.presentation.tags.tagGridItem
import com.elnodor.presentation.tags.tagsGridView
import com.elnodor.presentation.todo.TodoScreen
import com.elnodor.presentation.todo.TodoViewModel
import androidx.glance.GlanceModifier
import app.help.HelpInfoCard
import app.nav.NavCallbacks
import app.nav.ShareNavAction
import app.ui.premium.MarkdownTool
import app.ui.premium.MarkdownPreview as markdownPreview
import app.ui.premium.MarkorToolButton as markorToolButton
import app.settings.BiometricAuthenticator
import app.settings.HiddenTagsStore
import app.settings.SecurityPrefs
import app.data.sources.ImportResult
import tagging.TagHelper

/**
 * Re-invokes one of several composables with two stored arguments, chosen by [kind].
 */
class ComposableDispatchLambda(
    val first: Any?,
    val second: Any?,
    val value: Int,
    val kind: Int,
) {
    /**
     * Stores modifier as first and content as second, and fixes kind at 17. No when branch lists
     * 17, so invoke routes such instances to the else branch, which calls TagHelper.Apply with
     * value.
     */
    constructor(
        modifier: GlanceModifier,
        value: Int,
        content: @Composable (Any?) -> Unit,
        changed: Int
    ) : this(modifier, content, value, 17)

    @Composable
    operator fun invoke() {
        // Selection is by kind alone, and first and second are cast by position, so for kind 3
        // first must be a HealthStatus and second a Modifier.
        when (kind) {
            0 -> LoginScreen(first as ShareNavAction, second as LoginViewModel)
            1 -> DashboardScreen(first as NavCallbacks, second as DashboardViewModel)
            2 -> EditLinkScreen(first as NavCallbacks, second as EditLinkViewModel)
            3 -> healthStatusIcon(first as HealthStatus, second as Modifier)
            4 -> ReaderModeScreen(first as NavCallbacks, second as ReaderModeViewModel)
            // Kinds 5, 9 and 15 take a no-argument lambda as second, and kind 10 takes a
            // one-argument lambda that receives the tapped tag.
            5 -> hiddenTagsDialog(first as HiddenTagsStore, second as () -> Unit)
            6 -> importResultDialog(first as ImportResult, second as SettingsActionHandler)
            7 -> securitySettingsItem(first as SecurityPrefs, second as BiometricAuthenticator)
            8 -> syncStatusItem(first as SyncStatus2, second as SettingsActionHandler)
            9 -> tagGridItem(first as ShaarliTag, second as () -> Unit)
            10 -> tagsGridView(first as List<ShaarliTag>, second as (ShaarliTag) -> Unit)
            11 -> TodoScreen(first as NavCallbacks, second as TodoViewModel)
            12 -> BrowserScreen.Content(first as String, second as NavCallbacks)
            13 -> HelpInfoCard(first as String, second as String)
            14 -> markdownPreview(first as String, second as Modifier)
            15 -> markorToolButton(first as MarkdownTool, second as () -> Unit)
            16 -> (first as List<*>) + (second as Collection<*>)
            else -> TagHelper.Apply(first as GlanceModifier, value, second as @Composable (Any?) -> Unit)
        }
    }
}
