package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Puts one link, by its Int id, into one manual collection.
 */
@Entity(tableName = "collection_links", primaryKeys = ["collection_id", "link_id"])
data class CollectionLinkCrossRef(
    @ColumnInfo(name = "collection_id") val collectionId: Long,
    @ColumnInfo(name = "link_id") val linkId: Int
)
