/*
 * Room row for a to-do item linked to a Shaarli post by URL. It holds optional dates, free-text
 * repeat mode and priority, and tag and subtask lists. Room can only store those lists through
 * type converters registered on the database.
 */
package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnodor.domain.model.SubTask

/**
 * Leaving id at 0 lets Room assign a key on insert. A new item starts not done and not synced,
 * with no dates or group.
 */
@Entity(tableName = "todos")
data class TodoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "shaarli_link_url") val shaarliLinkUrl: String, // Lien vers le post Shaarli
    val content: String,
    @ColumnInfo(name = "is_done") val isDone: Boolean = false,
    @ColumnInfo(name = "due_date") val dueDate: Long? = null,
    @ColumnInfo(name = "start_date") val startDate: Long? = null,
    @ColumnInfo(name = "repeat_mode") val repeatMode: String? = null,
    val priority: String? = null,
    val tags: List<String> = emptyList(),
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
    @ColumnInfo(name = "group_name") val groupName: String? = null,
    val subtasks: List<SubTask> = emptyList() // Liste de sous-tâches
)
