package app.todo

import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.domain.model.SubTask
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TodoParserTest {

    private val parser = TodoParser()

    private fun link(description: String, tags: List<String>, url: String = "https://tasks.example/todo/1", title: String = "Lien") =
        LinkEntity(
            id = 1, url = url, title = title, description = description, tags = tags,
            isPrivate = true, createdAt = 0, updatedAt = 0
        )

    @Test
    fun mirrorBookmarkChecklistComesBackAsTheTodo() {
        // The body the todo mirror bookmark carries: due date, group, main checkbox, subtasks.
        val body = """
            📅 **Échéance :** 2026-03-01T10:00:00Z
            🏷️ **Groupe :** Maison

            - [ ] Acheter du pain #Courses
              - [x] Farine
              - [ ] Levure #bio
              - [ ] #seul
        """.trimIndent()

        val parsed = parser.parse(link(body, listOf("todo", "Urgent", "brain-dump")))!!

        assertEquals("Acheter du pain", parsed.content)
        assertFalse(parsed.isDone)
        assertEquals(Instant.parse("2026-03-01T10:00:00Z").toEpochMilli(), parsed.dueDate)
        assertEquals("Maison", parsed.groupName)
        assertEquals(listOf("urgent", "courses"), parsed.tags)
        // The subtask made only of #seul is dropped, and #bio is removed from Levure's text.
        assertEquals(listOf(SubTask("Farine", true), SubTask("Levure", false)), parsed.subtasks)
        assertEquals("https://tasks.example/todo/1", parsed.shaarliLinkUrl)
    }

    @Test
    fun onlyTodoTaggedOrTodoUrlLinksAreTodos() {
        assertNull(parser.parse(link("- [ ] pas une tâche", listOf("note"))))
        val byUrl = parser.parse(link("- [X] Fait", emptyList(), url = "note://todo-42"))!!
        // An upper-case X also marks the main task done.
        assertTrue(byUrl.isDone)
        assertEquals("Fait", byUrl.content)
    }

    @Test
    fun noDateNoGroupAndHashtagOnlyTitleFallBack() {
        val parsed = parser.parse(
            link("📅 **Échéance :** Aucune\n🏷️ **Groupe :** aucun\n\n- [ ] #seulement", listOf("TODO"), title = "")
        )!!
        assertNull(parsed.dueDate)
        assertNull(parsed.groupName)
        // With an empty title and only a hashtag on the main line, the content falls back to
        // Tâche.
        assertEquals("Tâche", parsed.content)
        assertEquals(listOf("seulement"), parsed.tags)

        val titled = parser.parse(link("- [ ] #x", listOf("todo"), title = "Titre du lien"))!!
        // With a title, a main line made only of hashtags takes the link's title as content
        // instead.
        assertEquals("Titre du lien", titled.content)
    }

    @Test
    fun plainIsoDateIsLocalMidnightAndGarbageIsNoDate() {
        val plain = parser.parse(link("📅 **Échéance :** 2026-05-04\n- [ ] A", listOf("todo")))!!
        // A date without a time means midnight in the system default zone, not in UTC.
        assertEquals(
            LocalDate.of(2026, 5, 4).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            plain.dueDate
        )
        assertNull(parser.parse(link("📅 **Échéance :** demain\n- [ ] A", listOf("todo")))!!.dueDate)
    }

    @Test
    fun tagNormalizerLowercasesTheCapturedTagAndPrefixesHashes() {
        // lowerCaseTag maps each match to its first group, lowercased, so the # is dropped and
        // Web-Dev keeps its hyphen.
        val found = Regex("#([a-zA-Z0-9_-]+)").findAll("Voir #Kotlin et #Web-Dev").map(TagNormalizer.lowerCaseTag).toList()
        assertEquals(listOf("kotlin", "web-dev"), found)
        assertEquals("#kotlin", TagNormalizer.hashtagPrefix("kotlin"))
    }
}
