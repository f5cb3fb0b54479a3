/*
 * Writes one LinkEntity in its own transaction, with caseIndex choosing the operation: 0 inserts
 * through the DAO's insertion adapter, and any other value updates through its update adapter.
 */
package app.data.dao;

import com.elnodor.data.local.entity.LinkEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class LinkEntityTask implements Callable {
    public final int caseIndex;
    public final LinkDaoImpl owner;
    public final LinkEntity entity;

    public LinkEntityTask(LinkDaoImpl owner, LinkEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // setTransactionSuccessful runs only after the adapter returns, so an exception from the
        // adapter makes endTransaction roll the write back. Both branches return Unit so that
        // Kotlin callers receive a value.
        switch (this.caseIndex) {
            case 0:
                LinkDaoImpl dao = this.owner;
                RoomDatabase connection = dao.database;
                connection.beginTransaction();

                try {
                    dao.insertionAdapter.insert(this.entity);
                    connection.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection.endTransaction();
                }

            default:
                LinkDaoImpl dao2 = this.owner;
                RoomDatabase connection2 = dao2.database;
                connection2.beginTransaction();

                try {
                    dao2.updateAdapter.handle(this.entity);
                    connection2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection2.endTransaction();
                }
        }
    }
}
