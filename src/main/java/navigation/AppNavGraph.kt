/*
 * Hosts the app's navigation: a NavController, a graph built once per controller, and two one-shot
 * effects. One effect forwards shared content when the session is already open; the other watches
 * for session expiry. The start route falls back to login when none is given.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavGraphLambda
import app.nav.shareLink
import app.net.SessionManager
import app.settings.TokenManager
import app.task.CoroutineTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Graphe de navigation de l'application.
 *
 * Démarre sur la route choisie par MainActivity ("login" tant que le serveur ou le secret d'API
 * manque, sinon le fil). Les routes sont déclarées par AppNavGraphLambda ; le contenu partagé reçu
 * au démarrage est transmis à l'écran de connexion (ShareNavAction, après la connexion) ou, si la
 * session est déjà ouverte, à shareLink. Le lien profond de l'intent est ouvert par NavHost.
 * Quand le serveur refuse le secret (sessionExpired), le secret est effacé et retour à "login".
 *
 * @param startDestination route de départ.
 * @param onPlay lecture audio d'un lien (reçoit le ShaarliLink), passée au fil.
 */
@Composable
fun AppNavGraph(
    startDestination: String?,
    sessionManager: SessionManager,
    tokenManager: TokenManager,
    shareUrl: String?,
    shareTitle: String?,
    shareDescription: String?,
    shareTags: List<String>?,
    isFileShare: Boolean,
    shareDeepLink: String?,
    onPlay: (Any?) -> Unit,
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val start = startDestination ?: "login"
    // Built once, so that recomposing does not rebuild the graph.
    val graph = remember(navController) {
        // Keyed on the controller only, so share arguments that change after the first composition
        // are not seen by the graph.
        AppNavGraphLambda(
            isFileShare, shareTitle, shareDescription, shareTags, navController,
            shareUrl, null, onPlay, context,
        )
    }
    NavHost(navController = navController, startDestination = start, builder = graph)

    // Session already open: the shared content goes straight to the add screen.
    LaunchedEffect(Unit) {
        // Runs once when the graph enters composition. shareLink is told whether anything was
        // shared (a URL or a file) and gets the start route along with the share fields.
        shareLink(
            shareUrl != null || isFileShare, start, isFileShare,
            shareTitle, shareDescription, shareTags, shareUrl, navController,
        )
    }

    // CoroutineTask's case 12: clears the token and the secret, then goes to login unless there.
    // On the main thread, where navigation runs, whatever thread reported the expiry.
    LaunchedEffect(navController) {
        // Keyed on the controller, so the watcher starts once and restarts only with a new
        // controller; leaving composition cancels it.
        withContext(Dispatchers.Main) { CoroutineTask(sessionManager, tokenManager, navController, 12).invoke(this) }
    }
}
