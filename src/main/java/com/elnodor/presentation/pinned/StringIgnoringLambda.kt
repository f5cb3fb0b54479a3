/*
 * A no-op (String) -> Unit singleton, so item composables always get a non-null tag callback.
 */
package com.elnodor.presentation.pinned

/** Tag click of the pinned list's items: the pinned screen does not filter by tag, so it does nothing. */
object StringIgnoringLambda : (String) -> Unit {
    override fun invoke(tag: String) {}
}
