/*
 * Shows a web page inside the app: a top bar with the address and a back button, over a WebView
 * that loads the address once when it is created.
 */
package app.browser

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import browser.BrowserComposables

/** The in-app browser, the destination "browser/{encodedUrl}". */
object BrowserScreen {

    /**
     * Navigateur intégré : une barre du haut avec l'adresse et le bouton retour, et une WebView
     * qui charge l'adresse. encodedUrl est l'argument de la route que NavActions a encodé
     * (URLEncoder, UTF-8) et que Navigation a décodé ; une chaîne vide n'ouvre rien.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Show(encodedUrl: String, onNavigateBack: () -> Unit) {
        // Navigation has already decoded the route argument once: decoding it again would turn an
        // escape of the address itself (a "%2F" in its query) into another character.
        val url = encodedUrl
        // Scaffold hands the top bar's height in as paddingValues, which the WebView applies so
        // the page starts below the bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(url, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    navigationIcon = { IconButton(onClick = onNavigateBack, content = BrowserComposables.iconContent) },
                )
            },
        ) { paddingValues ->
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // With a client set, links tapped in the page load in this WebView instead
                        // of going to another app.
                        webViewClient = WebViewClient()
                        settings.javaScriptEnabled = true
                        // factory runs only when the view is first created, so a new url for the
                        // same composable does not reload; an empty string leaves the page blank.
                        if (url.isNotEmpty()) loadUrl(url)
                    }
                },
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
            )
        }
    }
}
