/*
 * Runs the DAO's shared updateSyncStatusStatement once, binding a timestamp to parameter 1 and a
 * flag to parameter 2. The work happens inside a transaction that commits only if the update
 * returns normally.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LinkTimestampUpdateTask implements Callable {
    public final LinkDaoImpl owner;
    public final long timestamp;
    public final int flag;

    public LinkTimestampUpdateTask(LinkDaoImpl owner, long timestamp, int flag) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        LinkDaoImpl dao = this.owner;
        SharedSQLiteStatement updateSyncStatusStatement = dao.updateSyncStatusStatement;
        RoomDatabase connection = dao.database;
        SupportSQLiteStatement stmt = updateSyncStatusStatement.acquire();
        stmt.bindLong(1, this.timestamp);
        stmt.bindLong(2, this.flag);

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
            // Returning the statement here, whatever happened above, lets the next acquire on the
            // same SharedSQLiteStatement reuse it.
            updateSyncStatusStatement.release(stmt);
        }
    }
}
