package com.elnodor.presentation.deadlinks

/** Callbacks réutilisables qui ne font rien. */
class EmptyCallbacks(
    private val mode: Int
) : (Any?) -> Unit {

    companion object {
        /** Callback vide pour un String. */
        val STRING_NOOP = EmptyCallbacks(0)

        /** Callback vide pour un Int. */
        val INT_NOOP = EmptyCallbacks(1)
    }

    /**
     * Any argument, null included, is ignored in both modes.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> { /* noop */ }
            else -> { /* noop */ }
        }
    }
}
