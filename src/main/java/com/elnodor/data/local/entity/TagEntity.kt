/*
 * Room row for each tag, holding a use count, last-use time, optional colour and a favourite flag.
 */
package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The name is the primary key, so each tag name maps to exactly one row.
 */
@Entity(tableName = "tags")
data class TagEntity(
    @PrimaryKey val name: String,
    val occurrences: Int = 0,
    @ColumnInfo(name = "last_used_at") val lastUsedAt: Long = System.currentTimeMillis(),
    val color: Int? = null,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean = false
)
