package com.elnodor.domain.model

/**
 * Filtre tag.
 */
enum class TagFilter { ALL, UNTAGGED }
