package com.elnodor.presentation.todo

import app.tasks.ViewModelFunctionReference

/**
 * Appelle le callback avec l'index donné.
 */
class IndexedCallback2(
    private val callback: ViewModelFunctionReference,
    private val index: Int
) : () -> Unit {
    /**
     * The index is fixed at construction, so each item gets its own no-argument action.
     */
    override fun invoke() {
        callback(index)
    }
}
