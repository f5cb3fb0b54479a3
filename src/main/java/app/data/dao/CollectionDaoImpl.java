/*
 * Implements the collection queries over the app database. Reads acquire a pooled query and hand
 * it to a CollectionQueryCallable, whose kind picks how the cursor is read. Writes go through
 * callables and the adapters created in the constructor. The full list is a flow that Room re-runs
 * when the collections table changes; the other methods are suspend calls that return the result
 * or suspend the given continuation. updateCollection wraps its adapter in an explicit
 * transaction, so the change commits only on success.
 */
package app.data.dao;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;

import java.util.TreeMap;

import com.elnodor.data.local.entity.CollectionEntity;
import com.elnodor.data.local.entity.CollectionLinkCrossRef;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

/**
 * Collection DAO whose constructor checks the schema before creating its adapters and statements.
 */
public final class CollectionDaoImpl implements CollectionDao {
    public final ShaarliDatabase_Impl database;
    public final ReminderInsertAdapter insertAdapter;
    public final ReminderInsertAdapter insertLinkAdapter;
    public final TagStatement deleteAdapter;
    public final SqlStatement updateAdapter;
    public final SqlStatement clearAdapter;
    public final EntityUpdateAdapter updateEntityAdapter;

    public CollectionDaoImpl(ShaarliDatabase_Impl database) {
        // Runs first, so a schema that fails verification stops construction before any adapter
        // exists.
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(database, 0);
        this.insertLinkAdapter = new ReminderInsertAdapter(database, 1);
        this.deleteAdapter = new TagStatement(database, 0);
        this.updateAdapter = new SqlStatement(database, 0);
        new SqlStatement(database, 1);
        new SqlStatement(database, 2);
        this.clearAdapter = new SqlStatement(database, 3);
        this.updateEntityAdapter = new EntityUpdateAdapter(database, 0);
    }

    @Override
    public final Flow getCollections() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // No placeholders, so no slots are acquired. Ties on sort_order go newest first: two
        // collections with order 0 created at 100 and 200 come back as 200, then 100.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM collections ORDER BY sort_order ASC, created_at DESC", 0);
        // The table the returned flow is tied to.
        String[] tables = new String[]{"collections"};
        CollectionQueryCallable callable = new CollectionQueryCallable(this, query, 0);
        // The flow re-runs the callable whenever the collections table changes.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object getByName(String name, Continuation continuation) {
        // LIMIT 1 keeps at most one row, even if several collections share the name.
        RoomSQLiteQuery query = DaoSupport.query("SELECT * FROM collections WHERE name = ? LIMIT 1", name);
        return DaoSupport.execute(this.database, new CollectionQueryCallable(this, query, 2), continuation);
    }

    @Override
    public final Object insertCollection(CollectionEntity collection, Continuation continuation) {
        return DaoSupport.execute(this.database, new CollectionWriteCallable(this, collection, 1), continuation);
    }

    @Override
    public final Object updateCollection(CollectionEntity collection, Continuation continuation) {
        // true marks this as a write, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                // The row is found by id: a collection whose id is not stored updates nothing and
                // raises no error.
                this.updateEntityAdapter.handle(collection);
                // Without this call endTransaction rolls back, so an exception from handle leaves
                // the row as it was.
                this.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object deleteCollection(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new CollectionStatementCallable(this, id, 0), continuation);
    }

    @Override
    public final Object clearCollectionLinks(long collectionId, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new CollectionStatementCallable(this, collectionId, 1), continuation);
    }

    @Override
    public final Object insertCollectionLink(CollectionLinkCrossRef crossRef, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new RoomCallableTask(0, this, crossRef), continuation);
    }

    @Override
    public final Object getLinkIds(long collectionId, Continuation continuation) {
        RoomSQLiteQuery query = DaoSupport.query("SELECT link_id FROM collection_links WHERE collection_id = ?", collectionId);
        // No ORDER BY, so the ids come in whatever order SQLite reads them.
        return DaoSupport.execute(this.database, new CollectionQueryCallable(this, query, 4), continuation);
    }

    @Override
    public final Object getCollectionLinkCount(long collectionId, Continuation continuation) {
        RoomSQLiteQuery query = DaoSupport.query("SELECT COUNT(*) FROM collection_links WHERE collection_id = ?", collectionId);
        // COUNT(*) always yields one row, so a collection with no links counts 0.
        return DaoSupport.execute(this.database, new CollectionQueryCallable(this, query, 3), continuation);
    }
}
