package com.elnodor.presentation.deadlinks

/**
 * The dead-link row's click callback for the tag and copy actions of the shared list item: it does
 * nothing. One shared [INSTANCE] serves every row.
 */
class DeadLinkClickAction private constructor() : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // noop
    }

    companion object {
        @JvmField
        val INSTANCE = DeadLinkClickAction()
    }
}
