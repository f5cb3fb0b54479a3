package app.linkpreview

import com.elnodor.data.local.entity.ContentType

/**
 * Metadata extraite d'un lien.
 */
data class LinkMetadata(
    val url: String,
    val title: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val siteName: String?,
    val contentType: ContentType,
    val readingTime: Int?,
    val faviconUrl: String?,
)
