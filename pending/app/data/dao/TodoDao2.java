package app.data.dao;

import android.os.CancellationSignal;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;

import java.util.TreeMap;

import app.media.DelegatingHolder;
import dbaccess.RoomAccess;
import kotlin.coroutines.Continuation;
import queries.QueryUtil;
import roomdb.RoomQuery;

public final class TodoDao2 implements TodoDao {
    public final ShaarliDatabase_Impl database;
    /**
     * Converters the query tasks use to decode the tags and subtasks columns.
     */
    public final DelegatingHolder converters = new DelegatingHolder(4);
    public final LinkInsertionAdapter insertAdapter;
    public final TagStatement deleteAdapter;
    public final LinkTodoUpdateAdapter updateAdapter;
    public final SqlStatement clearAdapter;
    public final StatementCache reminderAdapter;

    /**
     * Adapters are built once per DAO. clearAdapter and reminderAdapter are the pooled statements
     * that tasks borrow and return.
     */
    public TodoDao2(ShaarliDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new LinkInsertionAdapter(this, database, 1);
        this.deleteAdapter = new TagStatement(database, 2);
        this.updateAdapter = new LinkTodoUpdateAdapter(this, database, 1);
        new SqlStatement(database, 25);
        new SqlStatement(database, 26);
        new SqlStatement(database, 27);
        new SqlStatement(database, 28);
        this.clearAdapter = new SqlStatement(database, 29);
        this.reminderAdapter = new StatementCache(database, 0);
        new SqlStatement(database, 24);
    }

    @Override
    public final Object findTodoById(long id, Continuation continuation) {
        TreeMap queryPool = RoomQuery.queryPool;
        // One placeholder, matching the count of 1 passed first.
        RoomQuery query = QueryUtil.create(1, "SELECT * FROM todos WHERE id = ? LIMIT 1");
        query.bindLong(1, id);
        // A new signal on each call, so cancelling one lookup does not touch others.
        CancellationSignal cancellationSignal = new CancellationSignal();
        TodoQueryTask task = new TodoQueryTask(this, query, 1);
        return RoomAccess.execute(this.database, cancellationSignal, task, continuation);
    }

}
