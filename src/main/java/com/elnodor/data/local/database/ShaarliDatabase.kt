/*
 * Declares the Room database over eight tables and hands out one process-wide instance through
 * getInstance. Tables are reached only through the abstract DAO getters.
 */
package com.elnodor.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.CollectionDao
import app.data.dao.LinkDao
import app.data.dao.ReminderDao
import app.data.dao.TagDao
import app.data.dao.TodoDao
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.CollectionLinkCrossRef
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.LinkFtsEntity
import com.elnodor.data.local.entity.LinkTagCrossRef
import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.TagEntity
import com.elnodor.data.local.entity.TodoEntity

/**
 * The local copy of the Shaarli links with the app's own tables. ShaarliDatabase_Impl holds the
 * generated side (open helper, invalidation tracker, DAO instances).
 */
@Database(
    entities = [
        LinkEntity::class, LinkFtsEntity::class, TagEntity::class, LinkTagCrossRef::class,
        CollectionEntity::class, CollectionLinkCrossRef::class, ReadingReminderEntity::class,
        TodoEntity::class
    ],
    version = ShaarliDatabase.VERSION,
    exportSchema = false
)
abstract class ShaarliDatabase : RoomDatabase() {

    abstract fun linkDao(): LinkDao

    abstract fun contentDao(): TagDao

    abstract fun collectionDao(): CollectionDao

    abstract fun collectionLinkDao(): ReminderDao

    abstract fun linkCheckDao(): TodoDao

    /**
     * Called by the open callback once the database is open, as Room's generated delegate does.
     */
    override fun clearAllTables() {
        // Lists every table, the FTS one included; a table added to entities must be added here
        // too, or it survives the clear.
        performClear(false, "links", "links_fts", "tags", "link_tag_cross_ref", "collections", "collection_links", "reading_reminders", "todos")
    }

    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // Sets up the invalidation tracker on the opened connection, which observed queries need
        // in order to refresh.
        internalInitInvalidationTracker(db)
    }

    companion object {
        /**
         * No migrations are given to the builder, so raising this makes Room fail to open an older
         * database.
         */
        const val VERSION = 1
        const val NAME = "shaarli_database"

        /**
         * Volatile, so a thread that skips the lock still sees the fully built instance.
         */
        @Volatile
        private var instance: ShaarliDatabase? = null

        /**
         * The first check skips the lock once the instance is built; the second, inside the lock,
         * stops two threads that both saw null from building two databases.
         */
        fun getInstance(context: Context): ShaarliDatabase =
            instance ?: synchronized(this) {
                // applicationContext keeps the database from holding on to an activity.
                instance ?: Room.databaseBuilder(context.applicationContext, ShaarliDatabase::class.java, NAME)
                    .build().also { instance = it }
            }
    }
}
