package com.elnodor.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnodor.domain.model.SubTask

/**
 * Room cannot store List columns by itself, so tags and subtasks need a registered TypeConverter.
 * Leaving id at 0 lets Room assign the key on insert.
 */
@Entity(tableName = "todos")
data class TodoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val shaarliLinkUrl: String, // Lien vers le post Shaarli
    val content: String,
    val isDone: Boolean = false,
    val dueDate: Long? = null,
    val startDate: Long? = null,
    val repeatMode: String? = null,
    val priority: String? = null,
    val tags: List<String> = emptyList(),
    val isSynced: Boolean = false,
    val groupName: String? = null,
    val subtasks: List<SubTask> = emptyList() // Liste de sous-tâches
)
