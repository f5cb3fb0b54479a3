/*
 * Shows an article in reader mode and lets the user tune how it is rendered. ReaderModeScreen
 * collects reader state, settings and Markdown save state from the view model as Compose state,
 * wraps top bar, snackbar and content in a Scaffold, and shows a settings sheet or an info dialog
 * while their flags are true. Changes made in the sheet reach the model through bound method
 * references. ReaderContent turns an article and its settings into a styled HTML page inside a
 * WebView.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

import com.elnodor.presentation.add.CapturingLambda as ScreenComposable
import com.elnodor.presentation.add.SnackbarHostLambda
import com.elnodor.presentation.auth.ComposeContentLambda
import com.elnodor.presentation.feed.SetFlagAction
import app.nav.NavCallbacks
import reader.article.ReadableArticle
import reader.article.ReaderFont
import reader.article.ReaderSettings
import reader.article.ReaderTheme
import app.repository.SuspendTask
import app.tasks.ViewModelFunctionReference

/**
 * The view model defaults to the Hilt-provided instance. Reading the collected states' values here
 * recomposes the screen whenever the model emits.
 */
@Composable
fun ReaderModeScreen(navCallbacks: NavCallbacks, model: ReaderModeViewModel = hiltViewModel()) {
   val readerState = model.readerState.collectAsState()
   val settingsState = model.settings.collectAsState()
   val saveMarkdownState = model.saveMarkdownState.collectAsState()
   val context = LocalContext.current
   val showMenuState = remember { mutableStateOf(false) }
   val showInfoState = remember { mutableStateOf(false) }
   val snackbarHostState = remember { SnackbarHostState() }

   // Keyed on the save state value: each change cancels the running task and launches a new
   // SuspendTask with the context, snackbar host, model and save state.
   LaunchedEffect(saveMarkdownState.value, SuspendTask(context, snackbarHostState, model, saveMarkdownState, null, 3))

   // The content lambda forwards the Scaffold's inner padding to the composable that
   // ReaderModeContent builds.
   Scaffold(
      topBar = { ReaderTopBarContent(readerState, navCallbacks, showMenuState, showInfoState, saveMarkdownState, context) },
      snackbarHost = SnackbarHostLambda(snackbarHostState, 5),
      content = { ReaderModeContent(readerState, model, settingsState)(it) }
   )

   if (showMenuState.value) {
      val value = settingsState.value
      // Remembered per flag object, so the same dismiss action is reused across recompositions;
      // the info dialog below does the same.
      val onDismiss = remember(showMenuState) { SetFlagAction(showMenuState as MutableState<Boolean?>, 14) }
      // Each reference is bound to this model and names one update method; ReaderSettingsSheet
      // passes them to its content in another order, so the positions must stay matched.
      ReaderSettingsSheet(
         value,
         onDismiss,
         ViewModelFunctionReference(1, model, ReaderModeViewModel::class.java, "updateFont", "updateFont(Lcom/elnodor/data/reader/ReaderFont;)V", 0, 5),
         ViewModelFunctionReference(1, model, ReaderModeViewModel::class.java, "updateFontSize", "updateFontSize(F)V", 0, 6),
         ViewModelFunctionReference(1, model, ReaderModeViewModel::class.java, "updateLineSpacing", "updateLineSpacing(F)V", 0, 7),
         ViewModelFunctionReference(1, model, ReaderModeViewModel::class.java, "updateTheme", "updateTheme(Lcom/elnodor/data/reader/ReaderTheme;)V", 0, 8)
      )
   }

   if (showInfoState.value) {
      val onDismiss = remember(showInfoState) { SetFlagAction(showInfoState as MutableState<Boolean?>, 10) }
      // Both buttons receive showInfoState, and the confirm button also gets the model; title and
      // text are fixed composables from ReaderModeScreenLambdas.
      AlertDialog(
         onDismissRequest = onDismiss,
         confirmButton = { ScreenComposable(5, model, showInfoState).invoke(androidx.compose.runtime.currentComposer, 0) },
         dismissButton = { ComposeContentLambda(showInfoState, 6)() },
         title = ReaderModeScreenLambdas.dialogTitle,
         text = ReaderModeScreenLambdas.dialogText
      )
   }
}

/**
 * Passing false to rememberModalBottomSheetState keeps the half-expanded stop. The content takes
 * font size and line spacing first, then font and theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderSettingsSheet(settings: ReaderSettings, onDismiss: () -> Unit, onFontSelected: ViewModelFunctionReference, onFontSizeChange: ViewModelFunctionReference, onLineSpacingChange: ViewModelFunctionReference, onThemeSelected: ViewModelFunctionReference) {
   ModalBottomSheet(
      onDismissRequest = onDismiss,
      sheetState = rememberModalBottomSheetState(false),
      content = { ReaderSettingsSheetContent(settings, onFontSizeChange, onLineSpacingChange, onFontSelected, onThemeSelected)(this) }
   )
}

@Composable
fun ReaderContent(article: ReadableArticle, settings: ReaderSettings, modifier: Modifier) {
   val isSystemDark = isSystemInDarkTheme()

   // SYSTEM reuses the DARK or LIGHT color according to the device's dark-theme setting; the text
   // and link tables below follow the same rule, so a changed DARK or LIGHT color must also be
   // copied into its SYSTEM branch.
   val bgColor = when (settings.theme) {
      ReaderTheme.LIGHT -> Color(0xFFFAFAFA)
      ReaderTheme.DARK -> Color(0xFF1A1A1A)
      ReaderTheme.SEPIA -> Color(0xFFF4ECD8)
      ReaderTheme.SYSTEM -> if (isSystemDark) Color(0xFF1A1A1A) else Color(0xFFFAFAFA)
   }

   val textColor = when (settings.theme) {
      ReaderTheme.LIGHT -> Color(0xFF1A1A1A)
      ReaderTheme.DARK -> Color(0xFFE0E0E0)
      ReaderTheme.SEPIA -> Color(0xFF5B4636)
      ReaderTheme.SYSTEM -> if (isSystemDark) Color(0xFFE0E0E0) else Color(0xFF1A1A1A)
   }

   val linkColor = when (settings.theme) {
      ReaderTheme.LIGHT -> Color(0xFF1565C0)
      ReaderTheme.DARK -> Color(0xFF64B5F6)
      ReaderTheme.SEPIA -> Color(0xFF8B6914)
      ReaderTheme.SYSTEM -> if (isSystemDark) Color(0xFF64B5F6) else Color(0xFF1565C0)
   }

   // These are generic CSS family names; since this when has no else branch, a new ReaderFont
   // value will not compile until it is mapped here.
   val fontFamily = when (settings.fontFamily) {
      ReaderFont.SERIF -> "serif"
      ReaderFont.SANS_SERIF -> "sans-serif"
      ReaderFont.MONOSPACE -> "monospace"
   }

   // The font size value is written in px on body; headings and other elements scale from it
   // through em units.
   val fontSize = settings.fontSize.value
   val lineSpacing = settings.lineHeight

   val bgHex = colorToHex(bgColor)
   val textHex = colorToHex(textColor)
   val linkHex = colorToHex(linkColor)
   val secondaryHex = colorToHex(textColor.copy(alpha = 0.6f))

   // Metadata goes straight into markup, so it is escaped. A null author or site name becomes
   // empty; otherwise, for example, author "A & B" becomes "Par A &amp; B · ".
   val title = escapeHtml(article.title)
   val author = article.author?.let { "Par ${escapeHtml(it)} · " } ?: ""
   val siteName = article.siteName?.let { escapeHtml(it) } ?: ""
   val readTime = article.readingTimeMinutes
   val wc = article.wordCount
   // The body is already HTML, so it is cleaned with Jsoup rather than escaped, which keeps its
   // allowed structure.
   val bodyContent = sanitizeArticleHtml(article.content)

   // trimIndent strips the shared leading indentation. Some colors get two extra hex digits, which
   // CSS reads as an eight-digit color with alpha last, e.g. "#1A1A1A" plus "33" gives
   // "#1A1A1A33".
   val html = """
        <!DOCTYPE html>
        <html>
        <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=3.0">
        <style>
            * { box-sizing: border-box; margin: 0; padding: 0; }
            body {
                background-color: $bgHex;
                color: $textHex;
                font-family: $fontFamily;
                font-size: ${fontSize}px;
                line-height: $lineSpacing;
                padding: 16px 20px 40px 20px;
                word-wrap: break-word;
                overflow-wrap: break-word;
                -webkit-text-size-adjust: 100%;
            }
            h1 {
                font-size: 1.6em;
                font-weight: 700;
                margin-bottom: 8px;
                line-height: 1.3;
            }
            .meta {
                color: $secondaryHex;
                font-size: 0.85em;
                margin-bottom: 24px;
                padding-bottom: 16px;
                border-bottom: 1px solid ${secondaryHex}33;
            }
            h2 { font-size: 1.35em; margin-top: 28px; margin-bottom: 12px; }
            h3 { font-size: 1.15em; margin-top: 24px; margin-bottom: 10px; }
            h4, h5, h6 { font-size: 1.05em; margin-top: 20px; margin-bottom: 8px; }
            p { margin-bottom: 16px; }
            a { color: $linkHex; text-decoration: none; }
            a:hover { text-decoration: underline; }
            img {
                max-width: 100%;
                height: auto;
                border-radius: 8px;
                margin: 16px 0;
                display: block;
            }
            pre {
                background: ${textHex}11;
                padding: 12px 16px;
                border-radius: 8px;
                overflow-x: auto;
                font-size: 0.85em;
                margin: 16px 0;
                line-height: 1.5;
            }
            code {
                font-family: monospace;
                background: ${textHex}11;
                padding: 2px 6px;
                border-radius: 4px;
                font-size: 0.9em;
            }
            pre code { background: none; padding: 0; }
            blockquote {
                border-left: 3px solid $linkHex;
                padding-left: 16px;
                margin: 16px 0;
                color: $secondaryHex;
                font-style: italic;
            }
            ul, ol { padding-left: 24px; margin-bottom: 16px; }
            li { margin-bottom: 6px; }
            table {
                width: 100%;
                border-collapse: collapse;
                margin: 16px 0;
                font-size: 0.9em;
            }
            th, td {
                border: 1px solid ${textHex}22;
                padding: 8px 12px;
                text-align: left;
            }
            th { font-weight: 600; background: ${textHex}08; }
            figure { margin: 16px 0; }
            figcaption { font-size: 0.85em; color: $secondaryHex; text-align: center; margin-top: 8px; }
            hr { border: none; border-top: 1px solid ${textHex}22; margin: 24px 0; }
        </style>
        </head>
        <body>
            <h1>$title</h1>
            <div class="meta">
                $author$siteName
                · $readTime min de lecture
                · $wc mots
            </div>
            $bodyContent
        </body>
        </html>
    """.trimIndent()

   // Factory and update both come from HtmlWebViewLambda with the same html and background and
   // differ only in the last argument; remember, keyed on bgColor and html, rebuilds them only
   // when either changes.
   AndroidView(
      factory = remember(bgColor, html) { HtmlWebViewLambda(html, bgColor.value.toLong(), 0) } as (Context) -> WebView,
      modifier = modifier.background(bgColor),
      update = remember(bgColor, html) { HtmlWebViewLambda(html, bgColor.value.toLong(), 1) } as (WebView) -> Unit
   )
}

/**
 * Scales each 0..1 channel to 0..255 by truncation and prints two uppercase hex digits per
 * channel, ignoring alpha: red 1.0, green 0.5 and blue 0.0 give 255, 127 and 0, so "#FF7F00".
 */
fun colorToHex(color: Color): String {
   return String.format(
      "#%02X%02X%02X",
      (color.red * 255).toInt(),
      (color.green * 255).toInt(),
      (color.blue * 255).toInt()
   )
}

/**
 * Adds figure, figcaption and hr to Jsoup's relaxed list so those tags survive; Jsoup.clean
 * removes every tag outside the list.
 */
private fun sanitizeArticleHtml(content: String): String {
   val safelist = Safelist.relaxed().addTags("figure", "figcaption", "hr")
   return Jsoup.clean(content, safelist)
}

/**
 * "&" must be replaced first. Otherwise "<" would become "&lt;" and then "&amp;lt;".
 */
fun escapeHtml(text: String): String {
   // Only these four characters change: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. In this
   // file, the results go into element text.
   return text
      .replace("&", "&amp;")
      .replace("<", "&lt;")
      .replace(">", "&gt;")
      .replace("\"", "&quot;")
}
