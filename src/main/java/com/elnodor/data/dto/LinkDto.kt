/*
 * Holds one link as read from JSON, with every field nullable and no defaults; the @Json names map
 * shorturl and private to shortUrl and isPrivate.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "url") val url: String?,
    @Json(name = "shorturl") val shortUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "tags") val tags: List<String>?,
    @Json(name = "private") val isPrivate: Boolean?,
    @Json(name = "created") val created: String?,
    @Json(name = "updated") val updated: String?
)
