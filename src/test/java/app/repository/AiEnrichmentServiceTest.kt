/*
 * Runs the AI use cases and the enrichment service against GeminiStandInServer, whose endpoint is
 * passed in through a system property, with a key saved in SecretPrefsStore. Each test builds a
 * fresh server and a fresh service. gemini.requests records every call as a pair whose first
 * element is the model name, which lets the tests count calls and see which inputs were refused
 * before any request.
 */
package app.repository

import androidx.test.core.app.ApplicationProvider
import app.ai.NoteSaver
import app.ai.UrlValidator
import app.settings.SecretPrefsStore
import com.elnodor.domain.model.AiContentType
import com.elnodor.domain.model.BrainDumpTaskSuggestion
import gemini.GeminiStandInServer
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn

/** The AI features through the use cases, against the Gemini stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class AiEnrichmentServiceTest {
    private val gemini = GeminiStandInServer()
    private lateinit var tokenManager: SecretPrefsStore
    private lateinit var service: AiEnrichmentService

    @Before
    fun setUp() {
        // Set before the service is built, and cleared in tearDown so that no other test inherits
        // it.
        System.setProperty("gemini.endpoint", gemini.endpoint)
        AndroidKeyStoreStandIn.install()
        tokenManager = SecretPrefsStore(ApplicationProvider.getApplicationContext())
        tokenManager.saveGeminiApiKey("test-key")
        service = AiEnrichmentService(tokenManager, OkHttpClient())
    }

    @After
    fun tearDown() {
        gemini.close()
        System.clearProperty("gemini.endpoint")
    }

    @Test
    fun analysingAUrlGivesTitleTagsAndContentType() = runBlocking {
        val result = UrlValidator(service)("https://github.com/square/retrofit").getOrThrow()

        assertEquals("Square retrofit", result.title)
        assertEquals(AiContentType.GIT_REPOSITORY, result.contentType)
        assertEquals(listOf("github", "square", "retrofit"), result.tags)
        // single() also proves that the analysis made exactly one request.
        assertEquals("gemini-2.5-flash", gemini.requests.single().first)
        // Text that is not a URL gives a failed Result.
        assertTrue(UrlValidator(service)("pas une url").isFailure)
    }

    @Test
    fun tagsComeFromTitleAndDescriptionAndBothBlankIsRefusedWithoutACall() = runBlocking {
        // An empty description is accepted as long as the title has words.
        assertEquals(listOf("kotlin", "coroutines", "guide"), service.generateTags("Kotlin coroutines guide", "").getOrThrow())
        assertEquals(listOf("kotlin", "coroutines", "guide"), NoteSaver(service)("Kotlin coroutines guide", "notes").getOrThrow().tags)

        val blank = NoteSaver(service)(" ", "")
        assertEquals("Titre et description vides", blank.exceptionOrNull()!!.message)
        // Only the two calls above reached the server; the blank input was refused locally.
        assertEquals(2, gemini.requests.size)
    }

    @Test
    fun brainDumpLinesBecomeTasksFromAFencedReply() = runBlocking {
        // Three lines plus a blank one: the dates and the #tag are removed from the task titles,
        // the leading "- " is dropped, and the blank line yields no task.
        val result = service.analyzeBrainDump("Appeler le garage 2026-03-02 #auto\n- Payer les impôts 2026-13-45\n\nLire un livre")

        // The generated title is the first line, kept whole.
        assertEquals("Appeler le garage 2026-03-02 #auto", result.generatedTitle)
        // A valid date becomes the start of that day in the system zone, in epoch milliseconds.
        assertEquals(
            listOf(
                BrainDumpTaskSuggestion("Appeler le garage", LocalDate.of(2026, 3, 2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), listOf("auto")),
                // Not a real date: no due date rather than an error.
                BrainDumpTaskSuggestion("Payer les impôts", null, emptyList()),
                BrainDumpTaskSuggestion("Lire un livre", null, emptyList())
            ),
            result.tasks
        )
    }

    @Test
    fun anUnusableReplyFallsBackToSplittingTheText() = runBlocking {
        // Semicolons separate the parts, each part is trimmed, and the first part also becomes the
        // title.
        val result = service.analyzeBrainDump("123 ; 456")

        assertEquals(listOf("123", "456"), result.tasks.map { it.title })
        assertEquals("123", result.generatedTitle)
    }

    @Test
    fun withoutAKeyTheServiceSaysSoAndTheApiRefuses() = runBlocking {
        tokenManager.clearGeminiApiKey()

        assertFalse(service.hasApiKey())
        // Without a key the request still goes out, and the server's 400 comes back as a failed
        // Result.
        assertTrue(service.analyzeUrl("https://example.org/").exceptionOrNull()!!.message!!.startsWith("HTTP 400"))
        // The brain dump checks the key itself, before any call.
        assertEquals("Clé API Gemini non configurée.", runCatching { service.analyzeBrainDump("Lire un livre") }.exceptionOrNull()!!.message)
        // analyzeBrainDump throws instead of returning a Result, hence runCatching; the single
        // recorded request is the analyzeUrl call.
        assertEquals(1, gemini.requests.size)
    }
}
