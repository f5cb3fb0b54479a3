package com.elnodor.presentation.feed

import com.elnodor.domain.model.ShaarliLink

/**
 * Lambda for link actions: passes the link to [callback], or its id when [index] is 2.
 */
class LinkActionLambda(
    private val callback: (Any?) -> Unit,
    private val link: ShaarliLink,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Only index 2 passes the id; 0, 1 and every other index pass the whole link.
        when (index) {
            0, 1 -> callback.invoke(link)
            2 -> {
                val id = link.id
                callback.invoke(id)
            }
            else -> callback.invoke(link)
        }
    }
}
