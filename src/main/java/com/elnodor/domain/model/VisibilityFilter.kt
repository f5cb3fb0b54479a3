package com.elnodor.domain.model

/**
 * Filtre visibilité.
 */
enum class VisibilityFilter { ALL, PUBLIC_ONLY, PRIVATE_ONLY }
