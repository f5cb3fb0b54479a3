package com.elnodor.data.local.entity

/**
 * Tags are a single String here, unlike LinkEntity's List; excerpt may be null.
 */
data class LinkFtsEntity(
    val url: String,
    val title: String,
    val description: String,
    val tags: String,
    val excerpt: String?
)
