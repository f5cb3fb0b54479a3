package app.data.dao;

import com.elnodor.data.local.entity.CollectionEntity;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import kotlin.Unit;

/**
 * The return type depends on classId. The delete branch returns Unit.INSTANCE and the insert branch
 * returns the Long from insertAdapter.r, so callers must cast for the branch they chose.
 */
public final class CollectionWriteCallable implements Callable {
    // 0 deletes the entity, any other value inserts it
    public final int classId;
    public final CollectionDaoImpl dao;
    public final CollectionEntity entity;

    public CollectionWriteCallable(CollectionDaoImpl collectionDaoImpl, CollectionEntity entity, int classId) {
        this.classId = classId;
        this.dao = collectionDaoImpl;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                CollectionDaoImpl collectionDaoImpl = this.dao;
                RoomDatabase database = collectionDaoImpl.database;
                // k() is in a finally block in both branches, so a throwing adapter call skips p()
                // but still reaches k().
                database.beginTransaction();
                try {
                    collectionDaoImpl.deleteAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                CollectionDaoImpl collectionDao22 = this.dao;
                RoomDatabase database2 = collectionDao22.database;
                database2.beginTransaction();
                try {
                    Long l = collectionDao22.insertAdapter.insertAndReturnId(this.entity);
                    database2.setTransactionSuccessful();
                    return l;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
