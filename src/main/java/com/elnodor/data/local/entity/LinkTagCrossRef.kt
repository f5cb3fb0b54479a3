/*
 * Joins links to tag names, with one row for each pair.
 */
package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key makes a repeated link and tag pair a conflict.
 */
@Entity(tableName = "link_tag_cross_ref", primaryKeys = ["link_id", "tag_name"])
data class LinkTagCrossRef(
    @ColumnInfo(name = "link_id") val linkId: Int,
    @ColumnInfo(name = "tag_name") val tagName: String
)
