/*
 * Carries the settings object nested under InfoDto.settings; all five fields are nullable and
 * default to null, so any subset of keys decodes.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoSettingsDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "header_link") val headerLink: String? = null,
    @Json(name = "timezone") val timezone: String? = null,
    @Json(name = "enabled_plugins") val enabledPlugins: List<String>? = null,
    @Json(name = "default_private_links") val defaultPrivateLinks: Boolean? = null,
)
