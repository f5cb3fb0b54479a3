package app.data.dao

import com.elnodor.data.local.entity.TagEntity
import kotlinx.coroutines.flow.Flow

/**
 * Tags known locally, with how many links carry each. TagDaoImpl is the generated implementation.
 */
interface TagDao {

    /** Most-used tags first, ties by name. */
    fun observeTags(): Flow<List<TagEntity>>

    fun getAllTags(): Flow<List<TagEntity>> = observeTags()

    suspend fun getTagByName(name: String): TagEntity?

    suspend fun insertTag(tag: TagEntity)

    suspend fun insertTags(tags: List<TagEntity>)

    suspend fun incrementOccurrences(name: String, lastUsedAt: Long = System.currentTimeMillis())

    suspend fun decrementOccurrences(name: String)

    suspend fun deleteAll()

    /** The server's tag list replaces the local one. */
    suspend fun replaceAll(tags: List<TagEntity>) {
        deleteAll()
        insertTags(tags)
    }
}
