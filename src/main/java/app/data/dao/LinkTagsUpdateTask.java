/*
 * Runs the DAO's shared updateReaderContentStatement once inside a transaction. It binds three
 * values: the tag list, encoded to a single string by the DAO's converters, an update time and a
 * flag.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LinkTagsUpdateTask implements Callable {
    public final LinkDaoImpl owner;
    public final List tags;
    public final long updatedAt;
    public final int flag;

    public LinkTagsUpdateTask(LinkDaoImpl owner, List tags, long updatedAt, int flag) {
        this.owner = owner;
        this.tags = tags;
        this.updatedAt = updatedAt;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        LinkDaoImpl dao = this.owner;
        SharedSQLiteStatement updateReaderContentStatement = dao.updateReaderContentStatement;
        RoomDatabase connection = dao.database;
        SupportSQLiteStatement stmt = updateReaderContentStatement.acquire();
        // The list is encoded before binding. Parameter 1 receives the encoded string, parameter 2
        // the time, and parameter 3 the flag widened to long.
        String joinedTags = dao.converters.encodeStringList(this.tags);
        stmt.bindString(1, joinedTags);
        stmt.bindLong(2, this.updatedAt);
        stmt.bindLong(3, this.flag);

        try {
            connection.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                connection.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                connection.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the shared statement goes back for reuse even
            // when the transaction throws.
            updateReaderContentStatement.release(stmt);
        }
    }
}
