/*
 * Provides do-nothing callbacks: every variant value, including both shared companion instances,
 * returns Unit with no side effects.
 */
package com.elnodor.presentation.feed

class NoOpLambda(private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> Unit
            else -> Unit
        }
    }
    
    companion object {
        val EMPTY_ACTION = NoOpLambda(0)
        val UNIT_ACTION = NoOpLambda(1)
    }
}
