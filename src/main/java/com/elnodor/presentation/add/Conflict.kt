package com.elnodor.presentation.add

/**
 * Another link already exists; carries its id and title.
 */
data class Conflict(
    val existingLinkId: Int,
    val existingTitle: String?,
) : ContentState()
