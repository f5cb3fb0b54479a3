package com.elnodor.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The name is the primary key, so each tag name exists once and matches exactly, case included.
 */
@Entity(tableName = "tags")
data class TagEntity(
    @PrimaryKey val name: String,
    val occurrences: Int = 0,
    val lastUsedAt: Long = System.currentTimeMillis(),
    val color: Int? = null,
    val isFavorite: Boolean = false
)
