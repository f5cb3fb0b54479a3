package app.data.dao

import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import com.elnodor.data.local.entity.TagEntity
import com.elnodor.data.local.entity.TodoEntity
import com.elnodor.domain.model.SubTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderTodoTagDaoTest {
    private val db = inMemoryDatabase()

    @After
    fun close() = db.close()

    @Test
    fun remindersAreDismissedRescheduledAndListedByDueTime() = runBlocking {
        val dao = db.collectionLinkDao()
        // insertReminder returns the new row id, which is used below to address each reminder.
        val later = dao.insertReminder(ReadingReminderEntity(linkId = 1, remindAt = 3_000, repeatInterval = RepeatInterval.WEEKLY))
        val sooner = dao.insertReminder(ReadingReminderEntity(linkId = 2, remindAt = 2_000))
        val done = dao.insertReminder(ReadingReminderEntity(linkId = 3, remindAt = 1_000))
        // Dismissing the reminder for link 3 removes it from the active count and from the set of
        // linked ids below.
        dao.dismiss(done)
        // The new time comes first and the id second, so "later" now falls due at 500.
        dao.updateRemindAt(500, later)

        assertEquals(RepeatInterval.WEEKLY, dao.getReminder(later)!!.repeatInterval)
        assertEquals(2, dao.observeActiveReminderCount().first())
        assertEquals(listOf(1, 2), dao.observeLinkIdsWithReminders().first().sorted())
        // Both lists expect remindAt in descending order: 2000, 1000, then 500 for the rescheduled
        // reminder.
        assertEquals(listOf(sooner, done, later), dao.getAllReminders().first().map { it.id })
        assertEquals(listOf(sooner, done, later), dao.observeActiveRemindersSnapshot().first().map { it.id })

        dao.delete(sooner)
        assertNull(dao.getReminder(sooner))
    }

    @Test
    fun todoWithSubtasksRoundTripsAndFollowsItsMirrorUrl() = runBlocking {
        val dao = db.linkCheckDao()
        // Includes a subtask list and a tag list so that both are stored and read back intact.
        val todo = TodoEntity(
            shaarliLinkUrl = "note://todo-1", content = "Courses", dueDate = 9_000, priority = "HIGH",
            repeatMode = "WEEKLY", tags = listOf("maison"), groupName = "Perso",
            subtasks = listOf(SubTask("Pain"), SubTask("Lait", isDone = true))
        )
        val id = dao.insert(todo)
        assertEquals(todo.copy(id = id), dao.getTodoById(id))

        dao.updateShaarliLinkUrl("https://tasks.example/todo/1", "note://todo-1")
        val moved = dao.getTodoByShaarliLinkUrl("https://tasks.example/todo/1")!!
        dao.update(moved.copy(isDone = true))
        dao.insert(TodoEntity(shaarliLinkUrl = "u2", content = "Open", groupName = "Bureau"))

        // "Open" comes first; it is both the later insert and the one not marked done.
        assertEquals(listOf("Open", "Courses"), dao.getAllTodos().first().map { it.content })
        // Each group name comes back once, in sorted order.
        assertEquals(listOf("Bureau", "Perso"), dao.getDistinctGroupNames().first())

        dao.deleteByShaarliLinkUrl("u2")
        dao.delete(moved)
        assertEquals(emptyList<TodoEntity>(), dao.getAllTodos().first())
    }

    @Test
    fun tagOccurrencesCountUpAndDownAndTheServerListReplacesAll() = runBlocking {
        val dao = db.contentDao()
        // The second constructor value is the occurrence count that the checks below read.
        dao.insertTags(listOf(TagEntity("web", 1, 0), TagEntity("dev", 1, 0)))
        dao.incrementOccurrences("dev", 77)
        // Each call adds exactly one, whatever the second argument is, so "dev" goes from 1 to 3.
        dao.incrementOccurrences("dev")
        dao.decrementOccurrences("web")

        assertEquals(3, dao.getTagByName("dev")!!.occurrences)
        // "dev" (3) comes before "web" (0); decrementing "web" to zero keeps its row.
        assertEquals(listOf("dev" to 3, "web" to 0), dao.observeTags().first().map { it.name to it.occurrences })

        // replaceAll drops "web" and "dev" and keeps only the given list.
        dao.replaceAll(listOf(TagEntity("kotlin", 5, 0)))
        assertEquals(listOf("kotlin"), dao.getAllTags().first().map { it.name })
    }
}
