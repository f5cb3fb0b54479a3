package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Runs one reminder write by id. Both branches return vb.w.a, so callers never get a row count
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
        g5.j_2 compiledStatement;
        switch (this.classId) {
            case 0:
                h8.f_2 dismissStatement = this.dao.dismissStatement;
                y4.p_2 database = this.dao.database;
                compiledStatement = dismissStatement.a();
                // Index 1 is the only placeholder in both statement 15 (dismiss) and statement 17
                // (delete), and it takes the reminder id.
                compiledStatement.k(1, this.reminderId);
                try {
                    database.c();
                    // The nested finally blocks make database.k() and the statement's k() both run
                    // even when e() throws; in that case p() is skipped.
                    try {
                        compiledStatement.e();
                        database.p();
                        return vb.w.a;
                    } finally {
                        database.k();
                    }
                } finally {
                    dismissStatement.k(compiledStatement);
                }
            default:
                h8.f_2 deleteStatement = this.dao.deleteStatement;
                y4.p_2 database2 = this.dao.database;
                compiledStatement = deleteStatement.a();
                compiledStatement.k(1, this.reminderId);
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
                    deleteStatement.k(compiledStatement);
                }
        }
    }
}
