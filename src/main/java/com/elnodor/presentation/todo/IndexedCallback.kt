package com.elnodor.presentation.todo

import app.tasks.ViewModelFunctionReference

/**
 * One class stands in for several callbacks; mode decides the target type and the arguments
 * passed.
 */
class IndexedCallback(
    @get:JvmName(name = "getTarget") val target: Any,
    @get:JvmName(name = "getIndex") val index: Int,
    @get:JvmName(name = "getMode") val mode: Int,
) : (Any?) -> Unit {
    // mode 0 takes a Boolean and only forwards the index; other modes forward the index with a String
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A non-Boolean value throws ClassCastException here, before the target runs.
                value as Boolean
                (target as ViewModelFunctionReference).invoke(index)
            }
            else -> (target as TodoViewModelDelegate).invoke(index, value as String)
        }
    }
}
