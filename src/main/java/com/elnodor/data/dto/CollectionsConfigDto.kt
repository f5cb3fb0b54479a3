/*
 * Top-level JSON document holding a format version, which is 1 when absent, and the list of
 * collections, which is empty when absent.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionsConfigDto(
    @Json(name = "version") val version: Int = 1,
    @Json(name = "collections") val collections: List<CollectionConfigDto> = emptyList()
)
