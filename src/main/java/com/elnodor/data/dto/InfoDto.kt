/*
 * Holds two counters and an optional settings object; every field is nullable and defaults to
 * null, so any key may be absent.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoDto(
    @Json(name = "global_counter") val globalCounter: Int? = null,
    @Json(name = "private_counter") val privateCounter: Int? = null,
    @Json(name = "settings") val settings: InfoSettingsDto? = null,
)
