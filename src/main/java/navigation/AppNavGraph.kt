package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavGraphLambda
import app.nav.NavCallbacks
import app.nav.shareLink
import app.net.SessionManager
import app.settings.TokenManager

/**
 * Graphe de navigation de l'application.
 *
 * Démarre sur la route choisie par MainActivity ("login" tant que le serveur ou le secret d'API
 * manque, sinon le fil). Les routes sont déclarées par AppNavGraphLambda ; le contenu partagé reçu
 * au démarrage est transmis à l'écran de connexion (ShareNavAction, après la connexion) ou, si la
 * session est déjà ouverte, à shareLink. Le lien profond de l'intent est ouvert par NavHost.
 * Quand le serveur refuse le secret (sessionExpired), retour à "login".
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
        AppNavGraphLambda(
            isFileShare, shareTitle, shareDescription, shareTags, navController,
            shareUrl, null, onPlay, context,
        )
    }
    NavHost(navController = navController, startDestination = start, builder = graph)

    // Session already open: the shared content goes straight to the add screen.
    LaunchedEffect(Unit) {
        shareLink(
            shareUrl != null || isFileShare, start, isFileShare,
            shareTitle, shareDescription, shareTags, shareUrl, navController,
        )
    }

    val sessionExpired by sessionManager.sessionExpired.collectAsState()
    LaunchedEffect(sessionExpired) {
        if (sessionExpired != null) {
            sessionManager.sessionExpired.value = null
            NavCallbacks(navController, 7).invoke()
        }
    }
}
