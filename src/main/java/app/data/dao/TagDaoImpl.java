/*
 * Implements TagDao over the tags table and keeps the shared increment, decrement and delete-all
 * statements as fields for the callables it passes to Room. Reads go through TagQueryCallable,
 * either as a Flow that reruns when tags changes or as a one-shot lookup. Writes go through Room's
 * coroutine execute helpers.
 */
package app.data.dao;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;

import java.util.TreeMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import com.elnodor.data.local.entity.TagEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class TagDaoImpl implements TagDao {
    public final ShaarliDatabase_Impl database;
    public final ReminderInsertAdapter insertAdapter;
    /**
     * These are compiled from SqlStatement 19, 20 and 23. Statement 19 adds one to occurrences
     * with a new last_used_at, 20 subtracts one, and 23 deletes every tag row.
     */
    public final SqlStatement incrementStatement;
    public final SqlStatement decrementStatement;
    public final SqlStatement deleteAllStatement;

    public TagDaoImpl(ShaarliDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(database, 3);
        new EntityUpdateAdapter(database, 1);
        this.incrementStatement = new SqlStatement(database, 19);
        this.decrementStatement = new SqlStatement(database, 20);
        new SqlStatement(database, 21);
        new SqlStatement(database, 22);
        this.deleteAllStatement = new SqlStatement(database, 23);
    }

    @Override
    public final Flow observeTags() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Rows are ordered by occurrences descending, with ties broken by name ascending, so the
        // most used tags come first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tags ORDER BY occurrences DESC, name ASC", 0);
        // classId 0 makes call() leave statement.release() to finalize(), so the same query can run on
        // every call.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tags"}, new TagQueryCallable(this, query, 0));
    }

    @Override
    public final Object getTagByName(String name, Continuation continuation) {
        // At most one row matches. classId 2 takes TagQueryCallable's single-row branch, which
        // gives the entity or null and releases the query afterwards.
        RoomSQLiteQuery query = DaoSupport.query("SELECT * FROM tags WHERE name = ? LIMIT 1", name);
        return DaoSupport.execute(this.database, new TagQueryCallable(this, query, 2), continuation);
    }

    @Override
    public final Object insertTag(TagEntity tag, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new RoomCallableTask(4, this, tag), continuation);
    }

    @Override
    public final Object insertTags(List<TagEntity> tags, Continuation<? super kotlin.Unit> continuation) {
        // The copy means later changes to the caller's list do not change which tags are inserted.
        // The TagEntity objects themselves are still shared.
        return CoroutinesRoom.execute(this.database, true, new RoomCallableTask(5, this, new ArrayList<>(tags)), continuation);
    }

    @Override
    public final Object incrementOccurrences(String name, long lastUsedAt, Continuation continuation) {
        // lastUsedAt and name are passed in the order the statement binds them, as parameters 1
        // and 2.
        return CoroutinesRoom.execute(this.database, true, new TagUsageUpdateCallable(this, lastUsedAt, name), continuation);
    }

    @Override
    public final Object decrementOccurrences(String name, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new RoomCallableTask(3, this, name), continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Runs the DELETE FROM tags statement, which clears the whole table.
        return DaoSupport.update(this.database, this.deleteAllStatement, continuation);
    }
}
