/*
 * Computes dashboard figures from the link and tag stores and publishes each one through its own
 * read-only StateFlow. refreshStats runs at creation and on demand, and calls the four loaders in
 * order inside one coroutine. Each loader queries its source again and replaces its whole flow
 * value, so screens update piece by piece.
 */
package com.elnodor.presentation.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.LinkEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.dao.LinkDao
import app.data.dao.TagDao
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val linkDao: LinkDao,
    private val tagDao: TagDao
) : ViewModel() {

    private val _stats = MutableStateFlow(DashboardStats(0, 0, 0, 0, 0))
    val stats: StateFlow<DashboardStats> = _stats.asStateFlow()

    private val _tagStats = MutableStateFlow<List<TagStat>>(emptyList())
    val tagStats: StateFlow<List<TagStat>> = _tagStats.asStateFlow()

    private val _contentTypeStats = MutableStateFlow<Map<ContentType, Int>>(emptyMap())
    val contentTypeStats: StateFlow<Map<ContentType, Int>> = _contentTypeStats.asStateFlow()

    private val _activityData = MutableStateFlow<List<ActivityPoint>>(emptyList())
    val activityData: StateFlow<List<ActivityPoint>> = _activityData.asStateFlow()

    init {
        refreshStats()
    }

    fun refreshStats() {
        // Two quick calls start two coroutines whose loaders run concurrently, and their writes
        // may interleave.
        viewModelScope.launch {
            loadStats()
            loadTagStats()
            loadContentTypeStats()
            loadActivityData()
        }
    }

    suspend fun loadStats() {
        _stats.value = dashboardStats(linkDao.getNonDeletedLinks())
    }

    suspend fun loadTagStats() {
        // first() takes only the current emission of the tag stream, so later tag changes need
        // another refreshStats.
        val tags = tagDao.observeTags().first()
        // Keeps the 20 most frequent tags; the sort is stable, so ties stay in the order the
        // stream gave them.
        val tagStats = tags.sortedByDescending { it.occurrences }.take(20).map { tag ->
            TagStat(name = tag.name, count = tag.occurrences)
        }
        _tagStats.value = tagStats
    }

    suspend fun loadContentTypeStats() {
        val links = linkDao.getNonDeletedLinks()
        val typeMap = mutableMapOf<ContentType, Int>()

        links.groupBy { it.contentType }.forEach { (type, linkList) ->
            typeMap[type] = linkList.size
        }

        // Gives every enum value a key, so a type with no links shows as 0 rather than being
        // absent.
        ContentType.values().forEach { type ->
            if (!typeMap.containsKey(type)) {
                typeMap[type] = 0
            }
        }

        _contentTypeStats.value = typeMap
    }

    suspend fun loadActivityData() {
        val links = linkDao.getNonDeletedLinks()
        val dateFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val activityMap = mutableMapOf<String, Int>()

        // Pre-fill the last 30 days with zero counts
        repeat(30) { i ->
            calendar.timeInMillis = System.currentTimeMillis()
            // i runs from 0 to 29 and the calendar is reset to now each time, so the keys span
            // today back to 29 days ago.
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val dateKey = isoFormat.format(calendar.time)
            activityMap[dateKey] = 0
        }

        links.forEach { link ->
            val dateKey = isoFormat.format(Date(link.createdAt))
            // A link created before the window, for example 45 days ago, matches no key and is
            // dropped.
            if (dateKey in activityMap) {
                activityMap[dateKey] = activityMap.getOrDefault(dateKey, 0) + 1
            }
        }

        // Sorting the yyyy-MM-dd keys as text puts them in date order, oldest first. The labels
        // are weekday abbreviations, so the same label repeats across weeks.
        val sortedActivity = activityMap
            .toList()
            .sortedBy { it.first }
            .map { (dateKey, count) ->
                val date = isoFormat.parse(dateKey)!!
                val dayOfWeek = dateFormat.format(date)
                ActivityPoint(day = dayOfWeek, count = count)
            }

        _activityData.value = sortedActivity
    }
}

/** The dashboard's figures over links; the quick-stats widget counts with it too. */
internal fun dashboardStats(links: List<LinkEntity>): DashboardStats {
    val calendar = Calendar.getInstance()
    val now = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_YEAR, -7)
    val oneWeekAgo = calendar.timeInMillis
    // Resetting to now puts the month bound 30 days back, instead of 37 days back measured from
    // the week bound.
    calendar.timeInMillis = now
    calendar.add(Calendar.DAY_OF_YEAR, -30)
    val oneMonthAgo = calendar.timeInMillis

    val totalLinks = links.size
    // Bounds are strict: a link created exactly at the cutoff is not counted.
    val linksThisWeek = links.count { it.createdAt > oneWeekAgo }
    val linksThisMonth = links.count { it.createdAt > oneMonthAgo }

    val totalReadingTime = links.sumOf { it.readingTimeMinutes ?: 0 }
    // Integer division over all links, with null reading times counted as 0: 25 minutes over 4
    // links gives 6.
    val avgReadingTime = if (links.isNotEmpty()) totalReadingTime / links.size else 0

    return DashboardStats(
        totalLinks,
        linksThisWeek,
        linksThisMonth,
        totalReadingTime,
        avgReadingTime
    )
}
