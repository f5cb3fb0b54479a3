package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the DAO's pooled reminder statement with two string parameters.
 */
public final class StringPairUpdateTask implements Callable {
    public final TodoDaoImpl owner;
    public final String first;
    public final String second;

    public StringPairUpdateTask(TodoDaoImpl owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        TodoDaoImpl dao = this.owner;
        SharedSQLiteStatement reminderAdapter = dao.reminderAdapter;
        RoomDatabase connection = dao.database;
        SupportSQLiteStatement stmt = reminderAdapter.acquire();
        // first fills parameter 1 and second fills parameter 2. Swapping them changes which
        // placeholder each value fills.
        stmt.bindString(1, this.first);
        stmt.bindString(2, this.second);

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
            // Returns the statement to the pool whether or not the update commits.
            reminderAdapter.release(stmt);
        }
    }
}
