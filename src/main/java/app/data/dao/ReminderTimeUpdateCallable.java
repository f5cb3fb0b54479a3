/*
 * Moves one reminder to a new time. It runs the DAO's shared remind_at update in its own
 * transaction, returns the statement for reuse and yields Unit.INSTANCE.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ReminderTimeUpdateCallable implements Callable {
    public final ReminderDaoImpl dao;
    public final long remindAt;
    public final long reminderId;

    public ReminderTimeUpdateCallable(ReminderDaoImpl dao, long remindAt, long reminderId) {
        this.dao = dao;
        this.remindAt = remindAt;
        this.reminderId = reminderId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement updateStatement = this.dao.updateRemindAtStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement compiledStatement = updateStatement.acquire();
        // Binding order follows the SQL text, remind_at first and id second. Swapping the two
        // would write the id into remind_at.
        compiledStatement.bindLong(1, this.remindAt);
        compiledStatement.bindLong(2, this.reminderId);
        try {
            database.beginTransaction();
            try {
                compiledStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                // The count from executeUpdateDelete is dropped, so an unknown id still returns
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            updateStatement.release(compiledStatement);
        }
    }
}
