package ui

import androidx.compose.runtime.Composable
import app.nav.NavCallbacks
import com.elnodor.presentation.todo.TodoDetailViewModel

/**
 * Le détail d'une tâche sous le nom que ContentWrapper appelle : renvoie à
 * app.tododetail.AiMessageFactory.TodoDetail, qui porte l'écran.
 */
object AiMessageFactory {

    /** Détail de la tâche du lien [linkId], avec son retour [onNavigateBack]. */
    @Composable
    fun create(linkId: Int, onNavigateBack: NavCallbacks, viewModel: TodoDetailViewModel) {
        app.tododetail.AiMessageFactory.TodoDetail(linkId, onNavigateBack, viewModel)
    }
}
