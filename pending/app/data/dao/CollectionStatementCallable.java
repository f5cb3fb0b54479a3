package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Both branches bind rowId to index 1 only, so any statement used here must take rowId as its
 * first and only bound value.
 */
public final class CollectionStatementCallable implements Callable {
    // Selects which collection statement is executed
    public final int classId;
    public final CollectionDao2 dao;
    public final long rowId;

    public CollectionStatementCallable(CollectionDao2 collectionDao2, long rowId, int classId) {
        this.classId = classId;
        this.dao = collectionDao2;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        g5.j_2 compiledStatement;
        switch (this.classId) {
            // classId 0 runs updateAdapter and any other value runs clearAdapter. Both return
            // vb.w.a.
            case 0:
                h8.f_2 statement = this.dao.updateAdapter;
                y4.p_2 database = this.dao.database;
                compiledStatement = statement.a();
                compiledStatement.k(1, this.rowId);
                try {
                    database.c();
                    // If e() throws, p() is skipped but database.k() and the statement's k() still
                    // run.
                    try {
                        compiledStatement.e();
                        database.p();
                        return vb.w.a;
                    } finally {
                        database.k();
                    }
                } finally {
                    statement.k(compiledStatement);
                }
            default:
                h8.f_2 statement2 = this.dao.clearAdapter;
                y4.p_2 database2 = this.dao.database;
                compiledStatement = statement2.a();
                compiledStatement.k(1, this.rowId);
                try {
                    database2.c();
                    try {
                        compiledStatement.e();
                        database2.p();
                        return vb.w.a;
                    } finally {
                        database2.k();
                    }
                } finally {
                    statement2.k(compiledStatement);
                }
        }
    }
}
