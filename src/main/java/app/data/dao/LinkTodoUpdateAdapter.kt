package app.data.dao

import com.elnodor.data.local.database.ShaarliDatabase_Impl
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.TodoEntity
import androidx.room.EntityDeletionOrUpdateAdapter as RoomDaoBase
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

// kind 0 updates rows of `links` (owner is a LinkDaoImpl), any other kind updates `todos` (owner is a TodoDaoImpl)
class LinkTodoUpdateAdapter(
    val owner: Any,
    database: ShaarliDatabase_Impl,
    val kind: Int,
) : RoomDaoBase<Any?>(database) {

    public override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `links` SET `id` = ?,`url` = ?,`title` = ?,`description` = ?,`tags` = ?,`is_private` = ?,`is_pinned` = ?,`created_at` = ?,`updated_at` = ?,`sync_status` = ?,`local_modified_at` = ?,`thumbnail_url` = ?,`reading_time_minutes` = ?,`content_type` = ?,`site_name` = ?,`excerpt` = ?,`link_check_status` = ?,`fail_count` = ?,`last_health_check` = ?,`excluded_from_health_check` = ?,`reader_content` = ?,`reader_content_fetched_at` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `todos` SET `id` = ?,`shaarli_link_url` = ?,`content` = ?,`is_done` = ?,`due_date` = ?,`start_date` = ?,`repeat_mode` = ?,`priority` = ?,`tags` = ?,`is_synced` = ?,`group_name` = ?,`subtasks` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SqlStatement, entity: Any?) {
        when (kind) {
            0 -> {
                entity as LinkEntity
                // id is bound twice, at 1 for SET and at 23 for WHERE, so the row is matched by
                // its own key and keeps it.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.url)
                statement.bindString(3, entity.title)
                statement.bindString(4, entity.description)
                val dao = owner as LinkDaoImpl
                val converters = dao.converters
                statement.bindString(5, converters.encodeStringList(entity.tags))
                // Booleans are written as 1 or 0, which convertRows reads back with != 0.
                statement.bindLong(6, if (entity.isPrivate) 1L else 0L)
                statement.bindLong(7, if (entity.isPinned) 1L else 0L)
                statement.bindLong(8, entity.createdAt)
                statement.bindLong(9, entity.updatedAt)
                // Enums are stored by constant name, here and for contentType, so renaming a
                // constant changes what is stored.
                statement.bindString(10, entity.syncStatus.name)
                statement.bindLong(11, entity.localModifiedAt)
                val thumbnailUrl = entity.thumbnailUrl
                // Nullable fields get bindNull instead of a string, matching the isNull checks on
                // the read side.
                if (thumbnailUrl == null) statement.bindNull(12) else statement.bindString(12, thumbnailUrl)
                val readingTime = entity.readingTimeMinutes
                if (readingTime == null) statement.bindNull(13) else statement.bindLong(13, readingTime.toLong())
                statement.bindString(14, entity.contentType.name)
                val siteName = entity.siteName
                if (siteName == null) statement.bindNull(15) else statement.bindString(15, siteName)
                val excerpt = entity.excerpt
                if (excerpt == null) statement.bindNull(16) else statement.bindString(16, excerpt)
                statement.bindString(17, LinkDaoImpl.linkCheckStatusToString(dao, entity.linkCheckStatus))
                statement.bindLong(18, entity.failCount.toLong())
                statement.bindLong(19, entity.lastHealthCheck)
                statement.bindLong(20, if (entity.excludedFromHealthCheck) 1L else 0L)
                val readerContent = entity.readerContent
                if (readerContent == null) statement.bindNull(21) else statement.bindString(21, readerContent)
                statement.bindLong(22, entity.readerContentFetchedAt)
                // Fills the WHERE placeholder and so must stay the last index.
                statement.bindLong(23, entity.id.toLong())
            }
            else -> {
                entity as TodoEntity
                val todoDao = owner as TodoDaoImpl
                val converters = todoDao.converters
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.shaarliLinkUrl)
                statement.bindString(3, entity.content)
                statement.bindLong(4, if (entity.isDone) 1L else 0L)
                val dueDate = entity.dueDate
                // Due and start dates are optional Long values; null is stored as SQL NULL, not 0.
                if (dueDate == null) statement.bindNull(5) else statement.bindLong(5, dueDate)
                val startDate = entity.startDate
                if (startDate == null) statement.bindNull(6) else statement.bindLong(6, startDate)
                val repeatMode = entity.repeatMode
                if (repeatMode == null) statement.bindNull(7) else statement.bindString(7, repeatMode)
                val priority = entity.priority
                if (priority == null) statement.bindNull(8) else statement.bindString(8, priority)
                statement.bindString(9, converters.encodeStringList(entity.tags))
                statement.bindLong(10, if (entity.isSynced) 1L else 0L)
                val groupName = entity.groupName
                if (groupName == null) statement.bindNull(11) else statement.bindString(11, groupName)
                statement.bindString(12, converters.encodeSubTasks(entity.subtasks))
                // Index 13 is the WHERE id and gets the same value as index 1.
                statement.bindLong(13, entity.id.toLong())
            }
        }
    }
}
