package com.elnodor.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key on insert. createdAt is set when the object is built,
 * not when it is saved.
 */
@Entity(tableName = "reading_reminders")
data class ReadingReminderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val linkId: Int,
    val remindAt: Long,
    val repeatInterval: RepeatInterval = RepeatInterval.NONE,
    val isDismissed: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
