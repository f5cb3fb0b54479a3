/*
 * Runs one parameterised update through the DAO's shared clearPendingStatement inside a
 * transaction. It binds a link check status, a count, a timestamp and a code, and returns Unit to
 * the Room executor that calls it.
 */
package app.data.dao;

import com.elnodor.data.local.entity.LinkCheckStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LinkCheckStatusTask implements Callable {
    public final LinkDaoImpl owner;
    public final LinkCheckStatus status;
    public final int count;
    public final long timestamp;
    public final int code;

    public LinkCheckStatusTask(LinkDaoImpl owner, LinkCheckStatus status, int count, long timestamp, int code) {
        this.owner = owner;
        this.status = status;
        this.count = count;
        this.timestamp = timestamp;
        this.code = code;
    }

    @Override
    public final Object call() {
        LinkDaoImpl dao = this.owner;
        SharedSQLiteStatement clearPendingStatement = dao.clearPendingStatement;
        RoomDatabase connection = dao.database;
        SupportSQLiteStatement stmt = clearPendingStatement.acquire();
        // The DAO turns the status into its stored text before binding. The four values then fill
        // parameters 1 to 4 in this order, and the int values are widened to long.
        String statusString = LinkDaoImpl.linkCheckStatusToString(dao, this.status);
        stmt.bindString(1, statusString);
        stmt.bindLong(2, this.count);
        stmt.bindLong(3, this.timestamp);
        stmt.bindLong(4, this.code);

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
            // Releasing in the outer finally hands the shared statement back for reuse, even when
            // the transaction or the update throws.
            clearPendingStatement.release(stmt);
        }
    }
}
