package app.repository

import android.app.AlarmManager
import android.content.Context
import app.todo.TodoParser
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.domain.model.SubTask
import com.elnodor.domain.model.TodoItem
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ShaarliApp
import worker.NotificationScheduler

/** Todos in Room mirrored as `todo` bookmarks on the real Shaarli server, with their alarms. */
@RunWith(RobolectricTestRunner::class)
class TodoRepositoryTest {
    private val app = ShaarliApp()
    private val todos = TodoRepositoryImpl(
        app.db.linkCheckDao(), app.db.linkDao(), app.syncManager, TodoParser(), NotificationScheduler(app.context)
    )
    private val alarms = shadowOf(app.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * One fixed UTC instant serves both as the due date and as the expected alarm trigger time in
     * milliseconds.
     */
    private val due = Instant.parse("2030-05-04T09:30:00Z").toEpochMilli()

    @After
    fun close() = app.close()

    private fun alarmFor(todoId: Long) = alarms.scheduledAlarms.singleOrNull {
        shadowOf(it.operation).savedIntent.getLongExtra(NotificationScheduler.EXTRA_TODO_ID, -1) == todoId
    }

    @Test
    fun todoBecomesAChecklistBookmarkThatParsesBackEqual() = runBlocking {
        val id = todos.saveTodo(TodoItem(
            shaarliLinkUrl = "", content = "Préparer le voyage", dueDate = due, tags = listOf("#Perso", "voyage"),
            groupName = "Maison", subtasks = listOf(SubTask("Passeport", true), SubTask("Billets"))
        )).getOrThrow()
        val stored = todos.getTodo(id)!!
        // Tags are stored lowercased with the leading hash removed, so #Perso becomes perso.
        assertEquals(listOf("perso", "voyage"), stored.tags)
        assertEquals(due, alarmFor(id)!!.triggerAtTime)

        app.syncManager.executeFullSync()
        val bookmark = app.serverLinks().single()
        assertEquals(listOf("todo", "perso", "voyage"), bookmark.tags)
        assertEquals(true, bookmark.isPrivate)
        // The body holds the due instant in ISO form, the group line, a blank line, then the main
        // checkbox with its hashtags and the indented subtasks, where [x] marks a done one.
        assertEquals(
            "📅 **Échéance :** 2030-05-04T09:30:00Z\n🏷️ **Groupe :** Maison\n\n- [ ] Préparer le voyage #perso #voyage\n  - [x] Passeport\n  - [ ] Billets",
            bookmark.description
        )
        // Rebuilds a LinkEntity from the bookmark as the server returned it, so the parser reads
        // exactly what was stored remotely.
        val parsed = TodoParser().parse(LinkEntity(bookmark.id!!, bookmark.url!!, bookmark.title!!, bookmark.description!!, bookmark.tags!!, true, createdAt = 0, updatedAt = 0))!!
        assertEquals(
            listOf(stored.content, stored.dueDate, stored.tags, stored.groupName, stored.subtasks, stored.isDone),
            listOf(parsed.content, parsed.dueDate, parsed.tags, parsed.groupName, parsed.subtasks, parsed.isDone)
        )
        // After the pull the todo stands for the server's bookmark.
        assertEquals("Préparer le voyage", todos.getTodoByShaarliLinkUrl(bookmark.url!!)!!.content)
    }

    @Test
    fun completingARepeatingTodoCreatesTheNextOccurrence() = runBlocking {
        val id = todos.saveTodo(TodoItem(shaarliLinkUrl = "", content = "Arroser", dueDate = due, repeatMode = "weekly",
            subtasks = listOf(SubTask("Balcon", true)))).getOrThrow()
        // One week in milliseconds, 7 × 24 × 3,600,000 = 604,800,000, added to the due time.
        val nextDue = due + 7 * 24 * 3_600_000L

        val nextId = todos.completeTodoAndCreateNext(id, nextDue)

        assertTrue(todos.getTodo(id)!!.isDone)
        assertNull(alarmFor(id))
        val next = todos.getTodo(nextId)!!
        // The new occurrence is not done, keeps weekly and the new due time, and its subtasks are
        // reset: Balcon was done before and is undone now.
        assertEquals(listOf(false, nextDue, "weekly", listOf(SubTask("Balcon"))), listOf(next.isDone, next.dueDate, next.repeatMode, next.subtasks))
        assertEquals(nextDue, alarmFor(nextId)!!.triggerAtTime)
        assertEquals(listOf(true, false), todos.getAllTodos().first().map { it.isDone }.sortedDescending())
    }

    @Test
    fun snoozeMovesTheAlarmAndDeleteRemovesTheBookmark() = runBlocking {
        val id = todos.saveTodo(TodoItem(shaarliLinkUrl = "", content = "Appeler", dueDate = due)).getOrThrow()
        // Read before the snooze so that the new due time can be checked against now plus one
        // hour.
        val before = System.currentTimeMillis()

        todos.snoozeTodo(id, 3_600_000L)
        val snoozed = todos.getTodo(id)!!.dueDate!!
        // 3,600,000 ms is one hour, and the upper bound of 3,660,000 leaves 60 seconds between
        // reading the clock and the snooze.
        assertTrue(snoozed - before in 3_600_000L..3_660_000L)
        assertEquals(snoozed, alarmFor(id)!!.triggerAtTime)

        app.syncManager.executeFullSync()
        val url = app.serverLinks().single().url!!
        val pulled = todos.getTodoByShaarliLinkUrl(url)!!
        todos.deleteTodo(pulled.id)
        // The second sync pushes the deletion to the server.
        app.syncManager.executeFullSync()

        assertEquals(emptyList<Any>(), app.serverLinks())
        assertNull(todos.getTodoByShaarliLinkUrl(url))
        assertFalse(alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.getLongExtra(NotificationScheduler.EXTRA_TODO_ID, -1) == pulled.id })
    }
}
