package com.elnodor.presentation.collections

import androidx.compose.runtime.Composable
import com.elnodor.presentation.dashboard.ContentTypeCard
import com.elnodor.presentation.dashboard.TagStatRow
import com.elnodor.presentation.dashboard.TagStat
import com.elnodor.presentation.settings.HiddenTagsSettingsItem
import com.elnodor.presentation.settings.TimezoneSettingsItem
import app.glance.QuickStats
import app.glance.WidgetLink
import app.help.HelpScreen
import app.nav.NavCallbacks
import app.settings.HiddenTagsStore
import app.settings.TimezonePrefs
import settingsui.SettingsItemState
import stats.QuickStatsSection
import tags.TagHelper
import utils.MathUtils
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes one of several composables, chosen by [kind], with the captured [target]. */
class ComposableDispatcher(
    val target: Any,
    val changedBits: Int,
    val kind: Int
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // changedBits were the compiler's change flags; the plain calls need none.
        // The cast of target must match kind. A mismatched pair fails with ClassCastException at
        // recomposition.
        when (kind) {
            0 -> CollectionsComposables.EmptyCollectionsView(
                onCreateClick = target as (() -> Unit)
            )
            1 -> ContentTypeCard(
                target as (Map<com.elnodor.data.local.entity.ContentType, Int>)
            )
            2 -> TagStatRow(
                target as (TagStat)
            )
            3 -> HiddenTagsSettingsItem(
                store = target as (HiddenTagsStore)
            )
            4 -> TimezoneSettingsItem(
                prefs = target as (TimezonePrefs)
            )
            5 -> HelpScreen(
                target as (NavCallbacks)
            )
            6 -> QuickStatsSection.QuickStatsCard(
                target as (QuickStats)
            )
            7 -> TagHelper.WidgetLinkRow(target as (WidgetLink))
            else -> MathUtils.SettingsItemStateView(
                target as (SettingsItemState)
            )
        }
    }
}
