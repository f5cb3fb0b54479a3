package app.tasks

import androidx.activity.OnBackPressedDispatcher
import com.elnodor.presentation.todo.TodoViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import app.data.dao.LinkPagingSource
import app.media.TodoHolder

/**
 * `id` is kept only by this class; every other argument goes to FunctionReferenceImpl.
 */
class ViewModelAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        // A receiver of the wrong type for its id throws ClassCastException here.
        when (id) {
            0 -> {
                (receiver as LinkPagingSource).invalidate()
                Unit
            }

            // Ids 1 and 2 both send a back press to the dispatcher.
            1 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                Unit
            }

            2 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                Unit
            }

            3 -> {
                (receiver as TodoViewModel).saveParsedTasks()
                Unit
            }

            4 -> {
                (receiver as TodoViewModel).closeEditDialog()
                Unit
            }

            5 -> {
                (receiver as TodoViewModel).addSubtask()
                Unit
            }

            6 -> {
                (receiver as TodoViewModel).addTag()
                Unit
            }

            7 -> {
                (receiver as TodoViewModel).saveEditedTodo()
                Unit
            }

            8 -> {
                (receiver as TodoViewModel).analyzeBrainDump()
                Unit
            }

            // Id 9 sets the state to true; id 10 and any higher id set it to false.
            9 -> {
                (receiver as TodoHolder).state.update(true)
                Unit
            }

            10 -> {
                (receiver as TodoHolder).state.update(false)
                Unit
            }

            else -> {
                (receiver as TodoHolder).state.update(false)
                Unit
            }
        }
    }
}
