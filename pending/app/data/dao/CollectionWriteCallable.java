package app.data.dao;

import com.elnodor.data.local.entity.CollectionEntity;

import java.util.concurrent.Callable;

/**
 * The return type depends on classId. The delete branch returns vb.w.a and the insert branch
 * returns the Long from insertAdapter.r, so callers must cast for the branch they chose.
 */
public final class CollectionWriteCallable implements Callable {
    // 0 deletes the entity, any other value inserts it
    public final int classId;
    public final CollectionDao2 dao;
    public final CollectionEntity entity;

    public CollectionWriteCallable(CollectionDao2 collectionDao2, CollectionEntity entity, int classId) {
        this.classId = classId;
        this.dao = collectionDao2;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                CollectionDao2 collectionDao2 = this.dao;
                y4.p_2 database = collectionDao2.database;
                // k() is in a finally block in both branches, so a throwing adapter call skips p()
                // but still reaches k().
                database.c();
                try {
                    collectionDao2.deleteAdapter.o(this.entity);
                    database.p();
                    return vb.w.a;
                } finally {
                    database.k();
                }
            default:
                CollectionDao2 collectionDao22 = this.dao;
                y4.p_2 database2 = collectionDao22.database;
                database2.c();
                try {
                    Long l = collectionDao22.insertAdapter.r(this.entity);
                    database2.p();
                    return l;
                } finally {
                    database2.k();
                }
        }
    }
}
