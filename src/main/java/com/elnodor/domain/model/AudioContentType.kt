/*
 * Three audio categories; AudioMedia falls back to MUSIC when none is given.
 */
package com.elnodor.domain.model

enum class AudioContentType {
    PODCAST, RADIO, MUSIC
}
