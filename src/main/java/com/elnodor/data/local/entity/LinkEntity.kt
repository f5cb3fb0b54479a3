/*
 * Room row for one saved link, holding its bookmark fields along with sync state, preview
 * metadata, link-check counters and cached reader text. Every column past updatedAt has a default,
 * so a row can be built from the first nine values alone.
 */
package com.elnodor.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not auto-generate id, so the caller must supply a unique one. Room can store tags and
 * the enum columns only through type converters. localModifiedAt takes the clock time when the
 * constructor omits it, while copy() keeps the old value.
 */
@Entity(tableName = "links")
data class LinkEntity(
    @PrimaryKey val id: Int,
    val url: String,
    val title: String,
    val description: String,
    val tags: List<String>,
    @ColumnInfo(name = "is_private") val isPrivate: Boolean,
    @ColumnInfo(name = "is_pinned") val isPinned: Boolean = false,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    @ColumnInfo(name = "sync_status") val syncStatus: SyncStatus = SyncStatus.SYNCED,
    @ColumnInfo(name = "local_modified_at") val localModifiedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @ColumnInfo(name = "reading_time_minutes") val readingTimeMinutes: Int? = null,
    @ColumnInfo(name = "content_type") val contentType: ContentType = ContentType.UNKNOWN,
    @ColumnInfo(name = "site_name") val siteName: String? = null,
    val excerpt: String? = null,
    @ColumnInfo(name = "link_check_status") val linkCheckStatus: LinkCheckStatus = LinkCheckStatus.VALID,
    @ColumnInfo(name = "fail_count") val failCount: Int = 0,
    @ColumnInfo(name = "last_health_check") val lastHealthCheck: Long = 0,
    @ColumnInfo(name = "excluded_from_health_check") val excludedFromHealthCheck: Boolean = false,
    @ColumnInfo(name = "reader_content") val readerContent: String? = null,
    @ColumnInfo(name = "reader_content_fetched_at") val readerContentFetchedAt: Long = 0
)
