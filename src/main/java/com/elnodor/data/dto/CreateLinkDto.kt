/*
 * Models a link to create as JSON: url is required, title, description and tags default to null,
 * and private defaults to false.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLinkDto(
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "tags") val tags: List<String>? = null,
    @Json(name = "private") val isPrivate: Boolean = false,
)
