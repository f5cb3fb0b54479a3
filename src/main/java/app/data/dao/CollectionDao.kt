/*
 * Declares the collection queries: a flow of all collections, suspend lookups and writes, and the
 * join table that puts links into manual collections. The short names such as insert, update and
 * insertCrossRef forward to the full ones, so either name reaches the same query.
 */
package app.data.dao

import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.CollectionLinkCrossRef
import kotlinx.coroutines.flow.Flow

/**
 * Collections and the links put into manual ones. CollectionDaoImpl is the generated implementation.
 */
interface CollectionDao {

    /** By sort order, then newest first. */
    fun getCollections(): Flow<List<CollectionEntity>>

    fun observeCollections(): Flow<List<CollectionEntity>> = getCollections()

    suspend fun getByName(name: String): CollectionEntity?

    /** Returns the row id of the inserted collection. */
    suspend fun insertCollection(collection: CollectionEntity): Long

    suspend fun insert(collection: CollectionEntity): Long = insertCollection(collection)

    suspend fun updateCollection(collection: CollectionEntity)

    suspend fun update(collection: CollectionEntity) = updateCollection(collection)

    suspend fun deleteCollection(id: Long)

    suspend fun clearCollectionLinks(collectionId: Long)

    suspend fun insertCollectionLink(crossRef: CollectionLinkCrossRef)

    suspend fun insertCrossRef(crossRef: CollectionLinkCrossRef) = insertCollectionLink(crossRef)

    /**
     * Builds the join row from the two ids, e.g. (3, 42) puts link 42 into collection 3.
     */
    suspend fun addLinkToCollection(collectionId: Long, linkId: Int) =
        insertCollectionLink(CollectionLinkCrossRef(collectionId, linkId))

    suspend fun getLinkIds(collectionId: Long): List<Int>

    suspend fun getCollectionLinkCount(collectionId: Long): Int
}
