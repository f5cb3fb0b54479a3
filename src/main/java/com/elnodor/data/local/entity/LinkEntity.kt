package com.elnodor.data.local.entity

/**
 * Defaults mark a row as SYNCED with failCount 0. localModifiedAt reads the clock when the object
 * is built, so copy() keeps the earlier time.
 */
data class LinkEntity(
    val id: Int,
    val url: String,
    val title: String,
    val description: String,
    val tags: List<String>,
    val isPrivate: Boolean,
    val isPinned: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,
    val syncStatus: SyncStatus = SyncStatus.SYNCED,
    val localModifiedAt: Long = System.currentTimeMillis(),
    val thumbnailUrl: String? = null,
    val readingTimeMinutes: Int? = null,
    val contentType: ContentType = ContentType.UNKNOWN,
    val siteName: String? = null,
    val excerpt: String? = null,
    val linkCheckStatus: LinkCheckStatus = LinkCheckStatus.VALID,
    val failCount: Int = 0,
    val lastHealthCheck: Long = 0,
    val excludedFromHealthCheck: Boolean = false,
    val readerContent: String? = null,
    val readerContentFetchedAt: Long = 0
)
