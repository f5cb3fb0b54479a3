package app.tododetail

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavCallbacks
import com.elnodor.presentation.todo.TodoDetailContent
import com.elnodor.presentation.todo.TodoDetailTopBar
import com.elnodor.presentation.todo.TodoDetailViewModel

/**
 * Holder of the todo detail screen, the destination "todoDetail/{linkId}" (not the Gemini
 * ai.model.AiMessageFactory).
 */
object AiMessageFactory {

    /**
     * Détail d'une tâche : la barre du haut (TodoDetailTopBar) et le contenu (TodoDetailContent)
     * de l'état du view model. La tâche du lien linkId est chargée à l'entrée et à chaque
     * changement de linkId.
     */
    @Composable
    fun TodoDetail(
        linkId: Int,
        onNavigateBack: NavCallbacks,
        viewModel: TodoDetailViewModel = hiltViewModel(),
    ) {
        // The key stops recompositions from reloading; a new linkId cancels the running effect
        // before the new load starts.
        LaunchedEffect(linkId) { viewModel.loadTodo(linkId) }
        // The State itself is passed on, so its value is read inside the content rather than here.
        val uiState = viewModel.todoState.collectAsState()
        Scaffold(
            topBar = { TodoDetailTopBar(onNavigateBack, 1)() },
        ) { paddingValues ->
            TodoDetailContent(uiState)(paddingValues)
        }
    }
}
