/*
 * Unit tests for two derived properties of ShaarliLink: healthStatus, which sorts a link into a
 * special kind or a check result, and displayTitle, which puts an emoji in front of the title.
 * Every case is built with one factory whose defaults describe a public, valid link that has never
 * been checked.
 */
package com.elnodor.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ShaarliLinkTest {

    /**
     * Only the URL, title, tags, check status and last check time vary between cases; id is always
     * 1 and description and date are always empty.
     */
    private fun link(
        url: String,
        title: String = "Titre",
        tags: List<String> = emptyList(),
        status: LinkCheckStatus = LinkCheckStatus.VALID,
        lastCheck: Long = 0L
    ) = ShaarliLink(
        id = 1, url = url, title = title, description = "", tags = tags, isPrivate = false,
        date = "", linkCheckStatus = status, lastHealthCheck = lastCheck
    )

    @Test
    fun healthStatusPutsSpecialBookmarksBeforeCheckResults() {
        assertEquals(HealthStatus.NOTE, link("note://abc").healthStatus)
        assertEquals(HealthStatus.NOTE, link("https://elnodor.app/note/1").healthStatus)
        assertEquals(HealthStatus.CONFIG, link("https://elnodor.app/config/collections").healthStatus)
        assertEquals(HealthStatus.TODO, link("note://todo-1").healthStatus)
        // A lastCheck of 0 means never checked, so even a BROKEN status gives UNTESTED; the same
        // link with lastCheck 5 is DEAD.
        assertEquals(HealthStatus.UNTESTED, link("https://a.example", status = LinkCheckStatus.BROKEN).healthStatus)
        assertEquals(HealthStatus.DEAD, link("https://a.example", status = LinkCheckStatus.BROKEN, lastCheck = 5).healthStatus)
        assertEquals(HealthStatus.PENDING, link("https://a.example", status = LinkCheckStatus.PENDING, lastCheck = 5).healthStatus)
        assertEquals(HealthStatus.OK, link("https://a.example", lastCheck = 5).healthStatus)
    }

    @Test
    fun displayTitlePrefixesOnceByKindAndStatus() {
        assertEquals("⚙️ Titre", link("https://elnodor.app/config/x").displayTitle)
        assertEquals("✅ Titre", link("https://a.example", tags = listOf("mytodo")).displayTitle)
        // The tag "#Note", with a hash and a capital letter, still marks the link as a note.
        assertEquals("📝 Titre", link("https://a.example", tags = listOf("#Note")).displayTitle)
        assertEquals("🌐 Titre", link("http://192.168.1.2/admin").displayTitle)
        // Unlike healthStatus, displayTitle shows a BROKEN link as red even when lastCheck is
        // still 0.
        assertEquals("🔴 Titre", link("https://a.example", status = LinkCheckStatus.BROKEN).displayTitle)
        assertEquals("🟢 Titre", link("https://a.example", lastCheck = 1).displayTitle)
        // A VALID link that has never been checked gets no prefix at all.
        assertEquals("Titre", link("https://a.example").displayTitle)
        // A title that already starts with the prefix is not prefixed a second time.
        assertEquals("🔴 Titre", link("https://a.example", title = "🔴 Titre", status = LinkCheckStatus.BROKEN).displayTitle)
    }
}
