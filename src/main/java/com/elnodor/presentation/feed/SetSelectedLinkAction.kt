/*
 * A no-argument callback that writes the captured link into shared selection state, whatever the
 * kind value is.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import com.elnodor.domain.model.ShaarliLink
import kotlin.jvm.internal.Lambda

class SetSelectedLinkAction(
    private val link: ShaarliLink,
    private val selectedLink: MutableState<ShaarliLink?>,
    private val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> selectedLink.value = link
            1 -> selectedLink.value = link
            else -> selectedLink.value = link
        }
    }
}
