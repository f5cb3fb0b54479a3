/*
 * Runs one write for a single row id against CollectionDaoImpl's shared statements, inside an
 * explicit database transaction. classId 0 uses updateAdapter and any other value uses
 * clearAdapter. Both branches acquire the compiled statement, bind rowId, execute it, commit,
 * release the statement and return Unit.INSTANCE.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class CollectionStatementCallable implements Callable {
    // Selects which collection statement is executed
    public final int classId;
    public final CollectionDaoImpl dao;
    public final long rowId;

    /**
     * classId is not checked, so every value other than 0 takes the clearAdapter branch.
     */
    public CollectionStatementCallable(CollectionDaoImpl collectionDaoImpl, long rowId, int classId) {
        this.classId = classId;
        this.dao = collectionDaoImpl;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement compiledStatement;
        switch (this.classId) {
            // classId 0 runs updateAdapter and any other value runs clearAdapter. Both return
            // Unit.INSTANCE.
            case 0:
                SharedSQLiteStatement statement = this.dao.updateAdapter;
                RoomDatabase database = this.dao.database;
                compiledStatement = statement.acquire();
                // SQLite placeholders are numbered from 1, so rowId fills the statement's first ?.
                compiledStatement.bindLong(1, this.rowId);
                try {
                    database.beginTransaction();
                    // If e() throws, p() is skipped but database.endTransaction() and the statement's k() still
                    // run.
                    try {
                        // The count of changed rows is discarded, so a row id that matches nothing
                        // still returns Unit.INSTANCE.
                        compiledStatement.executeUpdateDelete();
                        // Without this call, endTransaction() rolls the write back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Releasing the statement lets the next acquire() reuse its compiled form
                    // instead of compiling the SQL again.
                    statement.release(compiledStatement);
                }
            default:
                SharedSQLiteStatement statement2 = this.dao.clearAdapter;
                RoomDatabase database2 = this.dao.database;
                compiledStatement = statement2.acquire();
                compiledStatement.bindLong(1, this.rowId);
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
                    statement2.release(compiledStatement);
                }
        }
    }
}
