/*
 * Response body holding the token string, read from the key token.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    @Json(name = "token") val token: String
)
