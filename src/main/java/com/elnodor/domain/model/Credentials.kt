/*
 * Pairs a URL with a secret string as one immutable value.
 */
package com.elnodor.domain.model

data class Credentials(
    val url: String,
    val secret: String
)
