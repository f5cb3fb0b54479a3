/*
 * Runs reader mode's save-result effect as a suspend function of a coroutine scope. Each call
 * checks the save state once, and only a success goes on to the snackbar and then the reset. Its
 * collaborators all arrive through the constructor.
 */
package app.repository

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.reader.ReaderStateBase
import com.elnodor.presentation.reader.ReaderSuccessState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reader mode's effect on the save-to-Markdown state: once a save has succeeded, a snackbar says
 * so, then the view model's save state goes back to idle. Any other state does nothing.
 * completion and caseIndex are the merged coroutine body's slots; this body is case 3.
 */
class SuspendTask(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ReaderModeViewModel,
    private val saveState: State<ReaderStateBase>,
    completion: Continuation<Unit>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any state but ReaderSuccessState returns at once without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The snackbar shows before the reset: resetting changes the effect's key, which cancels
        // this run.
        if (saveState.value is ReaderSuccessState) {
            // Suspends for as long as the snackbar is shown; a cancellation here throws and skips
            // the reset.
            snackbarHostState.showSnackbar("Article converti en Markdown et enregistré")
            viewModel.resetSaveState()
        }
    }
}
