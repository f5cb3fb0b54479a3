package app.data.dao;

import android.os.CancellationSignal;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;

import java.util.TreeMap;

import app.media.DelegatingHolder;
import kotlin.coroutines.Continuation;
import com.elnodor.data.local.entity.TodoEntity;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

public final class TodoDaoImpl implements TodoDao {
    public final ShaarliDatabase_Impl database;
    public final DelegatingHolder converters = new DelegatingHolder(4);
    public final LinkInsertionAdapter insertAdapter;
    public final TagStatement deleteAdapter;
    public final LinkTodoUpdateAdapter updateAdapter;
    public final SqlStatement clearAdapter;
    public final StatementCache reminderAdapter;
    public final SqlStatement deleteByUrlStatement;

    public TodoDaoImpl(ShaarliDatabase_Impl database) {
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
        this.deleteByUrlStatement = new SqlStatement(database, 31);
    }

    @Override
    public final Object findTodoById(long id, Continuation continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The pooled query has one argument slot, which is filled with the id. Task index 1 reads
        // at most one row and then releases the query, and the CancellationSignal lets Room stop
        // the read if the coroutine is cancelled.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM todos WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        TodoQueryTask task = new TodoQueryTask(this, query, 1);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, task, continuation);
    }

    @Override
    public final Object insert(TodoEntity todo, Continuation continuation) {
        // true makes Room run the task inside a transaction. Task index 0 inserts and resolves to
        // the new row id.
        return CoroutinesRoom.execute(this.database, true, new TodoEntityTask(this, todo, 0), continuation);
    }

    @Override
    public final Object update(TodoEntity todo, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TodoEntityTask(this, todo, 2), continuation);
    }

    @Override
    public final Object delete(TodoEntity todo, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TodoEntityTask(this, todo, 1), continuation);
    }

    @Override
    public final Object getTodoByShaarliLinkUrl(String url, Continuation continuation) {
        // Task index 2 maps at most one row and releases the query afterwards.
        RoomSQLiteQuery query = DaoSupport.query("SELECT * FROM todos WHERE shaarli_link_url = ? LIMIT 1", url);
        return DaoSupport.execute(this.database, new TodoQueryTask(this, query, 2), continuation);
    }

    @Override
    public final Object deleteByShaarliLinkUrl(String url, Continuation continuation) {
        return DaoSupport.update(this.database, this.deleteByUrlStatement, continuation, url);
    }

    @Override
    public final Object updateShaarliLinkUrl(String newUrl, String oldUrl, Continuation continuation) {
        // newUrl binds to parameter 1 and oldUrl to parameter 2 of the shared reminderAdapter
        // statement.
        return CoroutinesRoom.execute(this.database, true, new StringPairUpdateTask(this, newUrl, oldUrl), continuation);
    }

    @Override
    public final Flow getAllTodos() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM todos ORDER BY is_done ASC, due_date IS NULL, due_date ASC, id DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"todos"}, new TodoQueryTask(this, query, 0));
    }

    @Override
    public final Flow getDistinctGroupNames() {
        // NULL and empty group names are filtered out, and DISTINCT with ORDER BY returns each
        // remaining name once, sorted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT group_name FROM todos WHERE group_name IS NOT NULL AND group_name != '' ORDER BY group_name", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"todos"}, new TodoQueryTask(this, query, 3));
    }
}
