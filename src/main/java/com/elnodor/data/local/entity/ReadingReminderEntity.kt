/*
 * Room row for a reading reminder tied to a link by linkId, due at remindAt and optionally
 * repeating.
 */
package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate a key on insert, and createdAt is set when the object is
 * built, not when it is stored.
 */
@Entity(tableName = "reading_reminders")
data class ReadingReminderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "link_id") val linkId: Int,
    @ColumnInfo(name = "remind_at") val remindAt: Long,
    @ColumnInfo(name = "repeat_interval") val repeatInterval: RepeatInterval = RepeatInterval.NONE,
    @ColumnInfo(name = "is_dismissed") val isDismissed: Boolean = false,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis()
)
