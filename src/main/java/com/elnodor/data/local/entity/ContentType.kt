/*
 * Names the kinds a link can have; renaming a constant leaves rows stored under the old name
 * unmapped.
 */
package com.elnodor.data.local.entity

/**
 * What a saved link points to; stored by name in the links table, UNKNOWN until classified.
 */
enum class ContentType {
    ARTICLE, VIDEO, IMAGE, PODCAST, PDF, REPOSITORY, DOCUMENT, SOCIAL, SHOPPING, NEWSLETTER,
    MUSIC, RADIO, NEWS, UNKNOWN
}
