/*
 * Zero-argument callback whose invoke does nothing. The two shared instances differ only in
 * changedBits.
 */
package com.elnodor.presentation.settings

class NoOpAction(val changedBits: Int) : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }

    companion object {
        val NOOP = NoOpAction(0)
        val NOOP_ALT = NoOpAction(1)
    }
}
