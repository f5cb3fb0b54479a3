/*
 * A no-argument callback that asks FeedViewModel to delete the captured link by its id; every
 * value of kind leads to the same call.
 */
package com.elnodor.presentation.feed

import com.elnodor.domain.model.ShaarliLink
import kotlin.jvm.internal.Lambda

class DeleteLinkAction(
    private val feedViewModel: FeedViewModel,
    private val link: ShaarliLink,
    private val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> feedViewModel.deleteLink(link.id)
            1 -> feedViewModel.deleteLink(link.id)
            else -> feedViewModel.deleteLink(link.id)
        }
    }
}
