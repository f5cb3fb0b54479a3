package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composer
import dialog.DialogSharedComposables
import shared.SharedComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * One lambda class serves several composable bodies. caseIndex picks which one renders items, and
 * any value outside 0 to 5 falls through to ListSection.
 */
class DashboardComposableLambda(
    private val items: List<Any?>,
    private val changedBase: Int,
    private val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> DashboardContent.ActivityCard(items)
            1 -> DashboardContent.ActivityChart(items)
            2 -> DashboardContent.TopTagsCard(items)
            3 -> DialogSharedComposables.HelpBulletList(items)
            4 -> DialogSharedComposables.HelpFeatureList(items)
            5 -> DialogSharedComposables.HelpNumberedList(items)
            else -> SharedComposables.ListSection(items)
        }
    }
}
