/*
 * Adapts a link and a generic callback into a no-argument action, with the variant choosing which
 * field of the link is handed over.
 */
package com.elnodor.presentation.feed

import com.elnodor.domain.model.ShaarliLink

class FeedLinkActionLambda(
    private val callback: (Any?) -> Unit,
    private val link: ShaarliLink,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Only variant 2 sends the url; 0, 1 and every other value send the id.
        when (variant) {
            0 -> {
                val id = link.id
                callback(id)
            }
            1 -> {
                val id = link.id
                callback(id)
            }
            2 -> {
                val url = link.url
                callback(url)
            }
            else -> {
                val id = link.id
                callback(id)
            }
        }
    }
}
