/*
 * Describes one collection as Moshi serializes it. Only name is required, and every other field
 * has a default that applies when its key is absent.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionConfigDto(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "color") val color: Int? = null,
    @Json(name = "isSmart") val isSmart: Boolean = false,
    @Json(name = "query") val query: String? = null,
    @Json(name = "sortOrder") val sortOrder: Int = 0,
    @Json(name = "linkIds") val linkIds: List<Int> = emptyList()
)
