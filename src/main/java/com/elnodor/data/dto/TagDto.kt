package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of GET /api/v1/tags: a tag name and the number of links that carry it.
 */
@JsonClass(generateAdapter = true)
data class TagDto(
    @Json(name = "name") val name: String,
    @Json(name = "occurrences") val occurrences: Int
)
