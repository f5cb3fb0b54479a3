package browser

import androidx.compose.runtime.Composable
import app.nav.NavCallbacks

/** The in-app browser under the name ComposableDispatchLambda calls; app.browser.BrowserScreen draws it. */
object BrowserScreen {
    @Composable
    fun Content(encodedUrl: String, onNavigateBack: NavCallbacks) {
        app.browser.BrowserScreen.Show(encodedUrl, onNavigateBack)
    }
}
