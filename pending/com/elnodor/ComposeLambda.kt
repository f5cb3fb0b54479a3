/*
 * Implements several two-argument lambdas in one Function2 class. The branch is picked by
 * switchId, and the three captured slots are cast to the types that branch expects, so a
 * mismatched value makes invoke throw ClassCastException. Branches 0, 1, 2, 4 and 5 build Compose
 * elements: the themed root, text buttons, an icon button and a top app bar. Branch 3 instead
 * writes a chosen time into state. The secondary constructor always passes switchId 6, which
 * matches none of 0 to 5 and so reaches the else branch.
 */
package com.elnodor

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.elnodor.presentation.add.AddScreenCallback
import com.elnodor.presentation.add.ScreenComposable
import com.elnodor.presentation.collections.CollectionUiModel
import com.elnodor.presentation.collections.CollectionsComposables2
import com.elnodor.presentation.collections.CollectionsViewModel
import com.elnodor.presentation.dashboard.DashboardRowLambda
import com.elnodor.presentation.deadlinks.DeadLinksViewModel
import com.elnodor.presentation.deadlinks.NavigationIcon
import com.elnodor.presentation.todo.EditTodoDialogUiState
import com.elnodor.presentation.todo.TodoScreenComposables
import app.tasks.ViewModelAction
import app.tasks.ViewModelFunctionReference
import app.nav.NavCallbacks
import theme.AppTheme
import theme.ElnoDorTheme
import theme.ThemeMode
import java.util.Calendar

/**
 * Holds several small lambda bodies; [switchId] selects which one [invoke] runs.
 */
private class ComposeLambda(
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,

    private val switchId: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Fills the three captured slots with the modifier, alignment and content, and fixes the
     * branch to 6, so such an instance only ever runs the else branch.
     */
    constructor(
        modifier: o1.m_2,
        alignment: w1.c_2,
        content: @Composable () -> Unit
    ) : this(modifier, alignment, content, 6)

   /**
    * Only branch 3 reads p1 and p2; every other branch ignores both arguments and uses only the
    * captured values.
    */
   override fun invoke(p1: Any?, p2: Any?) = when (switchId) {
        // Theme and mode are read through collectAsState, so a change in either preference
        // recomposes this root. The boolean passed on is true only when lock is enabled and
        // isAuthenticated() returns false; for example, lock on and authenticated gives false.
        0 -> ElnoDorTheme(
            appTheme = (capturedA as MainActivity).themePreferences.appTheme.collectAsState().value as AppTheme,
            themeMode = (capturedA as MainActivity).themePreferences.themeMode.collectAsState().value as ThemeMode,
            content = SurfaceContentComposable((capturedA as MainActivity).securityPreferences.lockEnabled.collectAsState().value as Boolean && !(capturedA as MainActivity).isAuthenticated(), capturedA as MainActivity, capturedB as String, capturedC as ShareData),
        )

        // The button's content is tinted with the theme's error colour, and its onClick wraps the
        // view model, the collection and the boolean state in callback variant 3.
        1 -> TextButton(
            onClick = AddScreenCallback(
                (capturedA as CollectionsViewModel),
                capturedB as CollectionUiModel,
                capturedC as MutableState<Boolean>,
                3,
            ),
            colors = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.colorScheme.error,
            ),
            content = CollectionsComposables2.confirmButtonContent,
        )

        // The same State<Boolean> in capturedC goes to both the click callback and the icon, so
        // both read one shared value.
        2 -> (
            IconButton(
                onClick = AddScreenCallback(
                    (capturedA as DeadLinksViewModel),
                    capturedB as NavCallbacks,
                    capturedC as State<Boolean>,
                    4,
                ),
                content = NavigationIcon(capturedC as State<Boolean>),
            )
            )

        3 -> {
            // The captured Calendar is mutated in place, so its date and seconds carry over
            // between calls and only the hour and minute are replaced.
            val calendar = capturedA as Calendar
            // 11 = HOUR_OF_DAY, 12 = MINUTE
            calendar.set(11, (p1 as Number).toInt())
            // timeInMillis is read only after both fields are set. For example, p1 = 14 and p2 =
            // 30 stores the calendar's date at 14:30, and then the flag in capturedC is set to
            // false.
            calendar.set(12, (p2 as Number).toInt())
            (capturedB as MutableState<Long>).value = calendar.timeInMillis
            (capturedC as MutableState<Boolean>).value = false
        }

        // The navigation icon is built from the action in capturedA and the dialog state in
        // capturedB, while the actions slot uses only the action in capturedC.
        4 -> (
            TopAppBar(
                title = TodoScreenComposables.editTodoDialogTitle,
                navigationIcon = ScreenComposable(
                    9,
                    capturedA as ViewModelAction,
                    capturedB as EditTodoDialogUiState,
                ),
                actions = DashboardRowLambda(
                    capturedC as ViewModelAction,
                    1,
                ),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            )
            )

        // remember is keyed on all three captured values, so the onClick callback is rebuilt only
        // when one of them changes, not on every recomposition.
        5 -> TextButton(
            onClick = androidx.compose.runtime.remember(
                capturedA as MutableState<Boolean>,
                capturedB as ViewModelFunctionReference,
                capturedC as MutableState<Boolean>,
            ) {
                // The argument order differs from the slot order: the function reference comes
                // first, then the two boolean states, with variant 18.
                AddScreenCallback((capturedB as ViewModelFunctionReference), (capturedA as MutableState<Boolean>), (capturedC as MutableState<Boolean>), 18)
            },
            content = TodoScreenComposables.taskGroupButtonContent
        )

        else -> (
            w5.e_2.a(
                capturedA as o1.m_2,
                capturedB as w1.c_2,
                capturedC as @Composable () -> Unit,
            )
            )
    }
}
