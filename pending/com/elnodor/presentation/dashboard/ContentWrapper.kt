/*
 * Wraps one of two composable bodies in an object that can be called as a no-argument composable
 * lambda. The private constructor stores a variant flag, and each secondary constructor fills only
 * the fields its branch needs, leaving the rest null. invoke picks the branch from that flag.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.elnodor.presentation.todo.TodoDetailViewModel
import app.nav.NavCallbacks
import ui.AiMessageFactory

class ContentWrapper private constructor(
    // 0 renders a reading time item, anything else the todo detail content
    private val variant: Int,
    val title: String?,
    val type: Int,
    val icon: ImageVector?,
    private val navController: NavCallbacks?,
    private val todoDetailViewModel:
    TodoDetailViewModel?
) : @Composable () -> Unit {

    /**
     * Sets variant to 1, so invoke takes the AiMessageFactory branch; title and icon stay null.
     */
    constructor(type: Int, navController: NavCallbacks, todoDetailViewModel: TodoDetailViewModel) :
        this(1, null, type, null, navController, todoDetailViewModel)

    /**
     * Sets variant to 0 with a non-null title and icon, which the ReadingTimeItem branch unwraps
     * with !!.
     */
    constructor(title: String, type: Int, icon: ImageVector) :
        this(0, title, type, icon, null, null)

    @Composable
    override fun invoke() {
        if (variant == 0) {
            ReadingTimeItem(
                title!!,
                type,
                icon!!
            )
        } else {
            // Because the main constructor is private, only the first secondary constructor gives
            // a variant other than 0, and it always supplies both objects that are unwrapped here.
            AiMessageFactory.create(
                type,
                navController!!,
                todoDetailViewModel!!
            )
        }
    }

}
