/*
 * Declares the serializable export file; the defaulted link fields may be absent from a file and
 * it still decodes.
 */
package com.elnodor.data.export

import kotlinx.serialization.Serializable

/**
 * The app's own JSON export: when it was made, how many links, and the links. The importer reads
 * the same shape back (ExportData).
 */
@Serializable
data class ExportBundle(
    val exportedAt: Long,
    val totalCount: Int,
    val links: List<ExportedLink>
)

/**
 * One class serves both directions, so the importer cannot drift from what the exporter writes.
 */
typealias ExportData = ExportBundle

@Serializable
data class ExportedLink(
    val id: Int,
    val url: String,
    val title: String,
    val description: String,
    val tags: List<String>,
    val isPrivate: Boolean,
    val createdAt: Long,
    val siteName: String? = null,
    val thumbnailUrl: String? = null,
    val readingTimeMinutes: Int = 0,
    val contentType: String = "UNKNOWN"
)
