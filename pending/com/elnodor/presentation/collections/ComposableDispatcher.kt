package com.elnodor.presentation.collections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.elnodor.presentation.dashboard.DashboardScreenKt
import com.elnodor.presentation.dashboard.TagStat
import com.elnodor.presentation.settings.SettingsItemKt
import app.glance.QuickStats
import app.glance.WidgetLink
import app.help.HelpScreenKt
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
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 forces the re-invoked composable to run rather than skip. The captured changed
        // bits are converted by updateChangedFlags before reuse.
        val updateChangedFlagsOr1 = RecomposeScopeImplKt.updateChangedFlags(changedBits or 0x1)
        // The cast of target must match kind. A mismatched pair fails with ClassCastException at
        // recomposition.
        when (kind) {
            0 -> CollectionsComposables.EmptyCollectionsView(
                onCreateClick = target as (() -> Unit), composer = composer, changed = updateChangedFlagsOr1
            )
            1 -> DashboardScreenKt.ContentTypeCard(
                contentTypeCounts = target as (Map<String, Int>), composer = composer, changed = updateChangedFlagsOr1
            )
            2 -> DashboardScreenKt.TagStatRow(
                stat = target as (TagStat), composer = composer, changed = updateChangedFlagsOr1
            )
            3 -> SettingsItemKt.hiddenTagsSettingsItem(
                store = target as (HiddenTagsStore), composer = composer, changed = updateChangedFlagsOr1
            )
            4 -> SettingsItemKt.timezoneSettingsItem(
                tzPrefs = target as (TimezonePrefs), composer = composer, changed = updateChangedFlagsOr1
            )
            5 -> HelpScreenKt.HelpScreen(
                callbacks = target as (NavCallbacks), composer = composer, changed = updateChangedFlagsOr1
            )
            6 -> QuickStatsSection.QuickStatsCard(
                stats = target as (QuickStats), composer = composer, changed = updateChangedFlagsOr1
            )
            7 -> TagHelper.WidgetLinkRow(link = target as (WidgetLink), composer = composer, changed = updateChangedFlagsOr1)
            else -> MathUtils.SettingsItemStateView(
                state = target as (SettingsItemState), composer = composer, changed = updateChangedFlagsOr1
            )
        }
    }
}
