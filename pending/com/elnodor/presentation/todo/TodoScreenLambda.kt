/*
 * Packs one composable call and its seven arguments into an object that can be invoked later. The
 * type code picks which composable runs, and each untyped argument is cast to the parameter type
 * that composable expects.
 */
package com.elnodor.presentation.todo

import app.tasks.ViewModelAction
import app.tasks.ViewModelFunctionReference
import androidx.compose.runtime.Composable
import com.elnodor.domain.model.SubTask
import com.elnodor.PlayerCallback
import com.elnodor.PlayerValueCallback
import com.elnodor.domain.model.PlayerState
import player.PlayerBar

class TodoScreenLambda(
    val type: Int,
    val changedFlags: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?
) {

    @Composable
    operator fun invoke() {
        // Type 0 draws the subtask section and wraps the view-model callbacks in lambdas. Any
        // other value draws the player bar and passes the arguments straight through. Arguments
        // must be stored in the order the chosen branch reads them, or a cast fails at runtime.
        when (type) {
            0 -> TaskSubtasksSection(
                subtasks = arg0 as List<SubTask>,
                newSubtaskText = arg1 as String,
                onNewSubtaskTextChange = { (arg2 as ViewModelFunctionReference)(it) },
                onSubtasksChange = { (arg3 as ViewModelAction)() },
                onRemoveSubtask = { (arg4 as ViewModelFunctionReference)(it) },
                onToggleSubtask = { (arg5 as ViewModelFunctionReference)(it) },
                viewModel = arg6 as TodoViewModelDelegate
            )
            else -> PlayerBar(
                arg0 as PlayerState,
                arg1 as Function0<Unit>,
                arg2 as PlayerCallback,
                arg3 as PlayerValueCallback,
                arg4 as PlayerCallback,
                arg5 as PlayerCallback,
                arg6 as androidx.navigation.n_2
            )
        }
    }
}
