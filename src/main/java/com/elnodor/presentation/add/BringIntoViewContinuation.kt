package com.elnodor.presentation.add

import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Scrolls the requester's content into view.
 */
suspend fun BringIntoViewRequester.scrollIntoView() {
    // Suspends until the content has been brought into view.
    bringIntoView()
}
