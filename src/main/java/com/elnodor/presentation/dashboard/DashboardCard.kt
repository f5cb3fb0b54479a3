/*
 * Renders one dashboard section as a lazy-list item by reading an untyped State and casting its
 * value according to a numeric selector. 0 expects DashboardStats, 1 a ContentType count map, 2 a
 * tag list, and any other number an activity list. The caller must pair each selector with a State
 * of the matching value type.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elnodor.data.local.entity.ContentType
import com.elnodor.presentation.dashboard.TagStat as TagCount
import com.elnodor.presentation.dashboard.ActivityPoint as MonthlyActivity
import app.ui.ComposableClassBridge

class DashboardCard(
    private val data: State<Any>,
    // Selects the dashboard section rendered from the state's value
    private val type: Int
) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A wrong outer type fails the cast when invoke runs. Generic element types are erased, so
        // a wrong element type fails only when a card uses an element.
        when (type) {
            0 -> {
                val stats = data.value as DashboardStats
                ReadingTimeCard(
                    readingTimeMinutes = stats.totalReadingTimeMinutes,
                    avgReadingTimeMinutes = stats.averageReadingTimeMinutes
                )
            }
            1 -> ContentTypeCard(
                contentTypeDistribution = data.value as Map<ContentType, Int>
            )
            2 -> TopTagsCard(
                topTags = data.value as List<TagCount>
            )
            else -> ActivityCard(
                monthlyActivity = data.value as List<MonthlyActivity>
            )
        }
    }
}
