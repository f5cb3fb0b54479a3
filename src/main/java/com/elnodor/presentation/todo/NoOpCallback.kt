/*
 * Shared () -> Unit callback that does nothing when invoked.
 */
package com.elnodor.presentation.todo

object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
