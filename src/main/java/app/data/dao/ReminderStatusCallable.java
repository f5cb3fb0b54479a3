package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs one reminder write by id. Both branches return Unit.INSTANCE, so callers never get a row count
 * back.
 */
public final class ReminderStatusCallable implements Callable {
    // 0 dismisses the reminder, any other value deletes it
    public final int classId;
    public final ReminderDaoImpl dao;
    public final long reminderId;

    public ReminderStatusCallable(ReminderDaoImpl dao, long reminderId, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.reminderId = reminderId;
    }

    @Override
    public final Object call() {
        // Declared once for both branches; only the statement it comes from differs.
        SupportSQLiteStatement compiledStatement;
        switch (this.classId) {
            case 0:
                SharedSQLiteStatement dismissStatement = this.dao.dismissStatement;
                RoomDatabase database = this.dao.database;
                compiledStatement = dismissStatement.acquire();
                // Index 1 is the only placeholder in both statement 15 (dismiss) and statement 17
                // (delete), and it takes the reminder id.
                compiledStatement.bindLong(1, this.reminderId);
                try {
                    database.beginTransaction();
                    // The nested finally blocks make database.endTransaction() and the statement's k() both run
                    // even when e() throws; in that case p() is skipped.
                    try {
                        compiledStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    dismissStatement.release(compiledStatement);
                }
            default:
                SharedSQLiteStatement deleteStatement = this.dao.deleteStatement;
                RoomDatabase database2 = this.dao.database;
                compiledStatement = deleteStatement.acquire();
                compiledStatement.bindLong(1, this.reminderId);
                try {
                    database2.beginTransaction();
                    try {
                        compiledStatement.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    deleteStatement.release(compiledStatement);
                }
        }
    }
}
