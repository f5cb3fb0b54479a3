/*
 * Holds a list and a case number and, when invoked inside composition, casts the list to the
 * element type that case expects and renders it with the matching composable; any other case
 * number falls back to a generic list section.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.help.HelpBulletList
import app.help.HelpFeatureList
import app.help.HelpNumberedList
import shared.SharedComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class DashboardComposableLambda(
    private val items: List<Any?>,
    private val changedBase: Int,
    private val caseIndex: Int,
) {
    @Composable operator fun invoke() {
        // Each case needs a list of the element type its cast names, and case 5 needs pairs of
        // strings.
        when (caseIndex) {
            0 -> ActivityCard(items as List<ActivityPoint>)
            1 -> ActivityChart(items as List<ActivityPoint>)
            2 -> TopTagsCard(items as List<TagStat>)
            3 -> HelpBulletList(items as List<String>)
            4 -> HelpFeatureList(items as List<String>)
            5 -> HelpNumberedList(items as List<Pair<String, String>>)
            else -> SharedComposables.ListSection(items)
        }
    }
}
