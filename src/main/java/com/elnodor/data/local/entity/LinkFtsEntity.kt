/*
 * Full-text search table over the text columns of links.
 */
package com.elnodor.data.local.entity

import androidx.room.Entity
import androidx.room.Fts4

/**
 * Room adds triggers that keep this index in step with links, matching columns by name.
 */
@Fts4(contentEntity = LinkEntity::class)
@Entity(tableName = "links_fts")
data class LinkFtsEntity(
    val url: String,
    val title: String,
    val description: String,
    val tags: String,
    val excerpt: String?
)
