/*
 * Shared helpers for the DAO and import tests: each call gives a fresh in-memory database, and
 * link rows have every field derived from the id.
 */
package app.data.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.LinkEntity

/** An in-memory ShaarliDatabase, built the way the app builds its file database. */
fun inMemoryDatabase(): ShaarliDatabase =
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShaarliDatabase::class.java).build()

/**
 * Each id gets its own URL, and createdAt is id × 1000 ms, so link 3 is newer than link 1 and
 * every time is a whole second.
 */
fun link(id: Int, title: String = "Link $id", tags: List<String> = emptyList(), createdAt: Long = id * 1000L, pinned: Boolean = false) =
    LinkEntity(
        id = id, url = "https://site$id.example/", title = title, description = "about $title", tags = tags,
        isPrivate = false, isPinned = pinned, createdAt = createdAt, updatedAt = createdAt
    )
