package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A named group of links. A smart collection has no stored links: its query (tags) selects them.
 * Leaving id at 0 lets Room assign the key on insert.
 */
@Entity(tableName = "collections")
data class CollectionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val description: String? = null,
    val icon: String,
    val color: Int? = null,
    @ColumnInfo(name = "is_smart") val isSmart: Boolean = false,
    val query: String? = null,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)
