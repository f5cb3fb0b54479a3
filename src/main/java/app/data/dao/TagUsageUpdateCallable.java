/*
 * Records one use of a tag by running the shared increment statement in its own transaction.
 * occurrences goes up by one and last_used_at is set, then the statement is returned for reuse.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class TagUsageUpdateCallable implements Callable {
    public final TagDaoImpl dao;
    public final long lastUsedAt;
    public final String tagName;

    public TagUsageUpdateCallable(TagDaoImpl tagDaoImpl, long lastUsedAt, String tagName) {
        this.dao = tagDaoImpl;
        this.lastUsedAt = lastUsedAt;
        this.tagName = tagName;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement incrementStatement = this.dao.incrementStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement compiledStatement = incrementStatement.acquire();
        // Parameter 1 is last_used_at and parameter 2 is the tag name, matching the SQL text.
        compiledStatement.bindLong(1, this.lastUsedAt);
        compiledStatement.bindString(2, this.tagName);
        try {
            database.beginTransaction();
            try {
                compiledStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                // A name with no matching row changes nothing, yet still returns Unit.INSTANCE.
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            incrementStatement.release(compiledStatement);
        }
    }
}
