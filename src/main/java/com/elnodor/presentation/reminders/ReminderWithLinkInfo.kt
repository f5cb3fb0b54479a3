/*
 * Pairs a reminder with its link's title, URL, optional site name and reading time.
 */
package com.elnodor.presentation.reminders

import com.elnodor.data.local.entity.ReadingReminderEntity

data class ReminderWithLinkInfo(
    val reminder: ReadingReminderEntity,
    val linkTitle: String,
    val linkUrl: String,
    val siteName: String?,
    val readingTime: Int?,
)
