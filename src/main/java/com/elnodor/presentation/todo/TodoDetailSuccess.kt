package com.elnodor.presentation.todo

import com.elnodor.domain.model.ShaarliLink
import com.elnodor.domain.model.TodoItem

data class TodoDetailSuccess(
    @get:JvmName(name = "getTodo") val todo: TodoItem,
    @get:JvmName(name = "getLink") val link: ShaarliLink?,
) : TodoState() {
    /**
     * The text reads "Success(...)" instead of the class name.
     */
    override fun toString(): String = "Success(todo=" + todo + ", link=" + link + ")"
}
