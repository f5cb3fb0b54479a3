/*
 * Runs ReaderModeViewModel against an in-memory database and a MockWebServer page. The view model
 * loads link 1, fetches its URL and extracts the article. convertToMarkdownAndSave then writes
 * Markdown into the link's description. idleUntil drains the main looper until each state flow
 * reaches the wanted state.
 */
package com.elnodor.presentation.reader

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.dao.inMemoryDatabase
import app.data.dao.link
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reader.article.ArticleExtractor
import reader.article.ReaderPreferences

@RunWith(RobolectricTestRunner::class)
class ReaderModeViewModelTest {

    /**
     * The article mixes a heading, a list, inline bold, italic and a link, a code block and a
     * quote, each checked below in its Markdown form; the nav outside the article must not reach
     * the output.
     */
    private val page = """<html><head><title>Guide des coroutines</title>
        <meta property="og:site_name" content="Le Blog"></head><body>
        <nav><a href="/">Accueil</a> <a href="/a-propos">À propos</a></nav>
        <article>
          <h1>Guide des coroutines</h1>
          <p>Les coroutines simplifient le code <strong>asynchrone</strong> sur Android. Elles remplacent
             les callbacks imbriqués par un code séquentiel, lisible et facile à tester au quotidien.</p>
          <h2>Étapes</h2>
          <ul><li>Lancer un <em>scope</em></li><li>Suspendre proprement</li></ul>
          <p>Voir la <a href="https://kotlinlang.org/docs/coroutines-overview.html">documentation officielle</a>
             pour aller plus loin avec les flows, les canaux et la gestion des erreurs.</p>
          <pre><code class="language-kotlin">launch { delay(1000) }</code></pre>
          <blockquote>Une coroutine est un calcul suspendable.</blockquote>
        </article></body></html>"""

    /**
     * Polls the condition, runs the main looper's posted work, and sleeps 10 ms so background
     * threads can move on; it fails with "timed out" after 15 seconds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun articlePageIsExtractedAndSavedAsMarkdown() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = inMemoryDatabase()
        MockWebServer().use { server ->
            server.enqueue(MockResponse.Builder().body(page).addHeader("Content-Type", "text/html; charset=utf-8").build())
            server.start()
            // Link 1 points at the server's /guide, and the single queued response serves that one
            // fetch.
            db.linkDao().insertLink(link(1).copy(url = server.url("/guide").toString()))
            // SavedStateHandle supplies linkId 1, which tells the view model which stored link to
            // read.
            val viewModel = ReaderModeViewModel(SavedStateHandle(mapOf("linkId" to 1)), db.linkDao(), ArticleExtractor(context), ReaderPreferences(context))

            // Only the end of Loading is awaited; the cast below fails if the state ended in
            // anything but Success.
            idleUntil { viewModel.readerState.value !is ReaderState.Loading }
            val article = (viewModel.readerState.value as ReaderState.Success).article
            // The title comes from the page, and the site name "Le Blog" comes from the
            // og:site_name meta tag.
            assertEquals(listOf("Guide des coroutines", "Le Blog"), listOf(article.title, article.siteName))

            viewModel.convertToMarkdownAndSave()
            idleUntil { viewModel.saveMarkdownState.value is ReaderSuccessState }
            val markdown = db.linkDao().getLinkById(1)!!.description
            listOf(
                "## Étapes", "le code **asynchrone** sur Android", "- Lancer un *scope*", "- Suspendre proprement",
                "Voir la [documentation officielle](https://kotlinlang.org/docs/coroutines-overview.html) pour",
                "```\nlaunch { delay(1000) }\n```", "> Une coroutine est un calcul suspendable."
            ).forEach { part -> assert(part in markdown) { "missing <$part> in:\n$markdown" } }
            // The nav text "Accueil" must be dropped along with the rest of the page chrome.
            assert("Accueil" !in markdown) { markdown }
        }
        // The database is closed after use() has already shut the server down.
        db.close()
    }
}
