package com.elnodor.presentation.todo

import decoding.ElementMarker
import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor

/** Bound function reference; [kind] selects which member of [receiver] is called. */
class TodoViewModelDelegate(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                (receiver as TodoViewModel).updateTaskTitle(p1 as String, p2 as String)
                Unit
            }
            1 -> {
                (receiver as TodoViewModel).updateTaskDueDate(p1 as String, p2 as Long?)
                Unit
            }
            2 -> {
                (receiver as TodoViewModel).updateTaskGroup(p1 as String, p2 as String?)
                Unit
            }
            3 -> {
                (receiver as TodoViewModel).removeTag(p1 as String, p2 as String)
                Unit
            }
            4 -> {
                (receiver as TodoViewModel).updateSubtaskContent((p1 as Number).toInt(), p2 as String)
                Unit
            }
            else -> {
                val groups = p1 as ElementDescriptor
                val index = (p2 as Number).toInt()
                val state = receiver as ElementMarker
                // True only for an element that is required yet has a nullable type. The result is
                // stored in isUnmarkedNull and also returned as the call's value.
                val matches = !groups.isElementOptional(index) && groups.getElementDescriptor(index).isNullable
                state.isUnmarkedNull = matches
                matches
            }
        }
}
