package app.data.dao;

import java.util.concurrent.Callable;

public final class ReminderTimeUpdateCallable implements Callable {
    public final ReminderDaoImpl dao;
    public final long remindAt;
    public final long reminderId;

    public ReminderTimeUpdateCallable(ReminderDaoImpl dao, long remindAt, long reminderId) {
        this.dao = dao;
        this.remindAt = remindAt;
        this.reminderId = reminderId;
    }

    @Override
    public final Object call() {
        h8.f_2 updateStatement = this.dao.updateRemindAtStatement;
        y4.p_2 database = this.dao.database;
        g5.j_2 compiledStatement = updateStatement.a();
        // The bind order follows statement 16, "SET remind_at = ? WHERE id = ?": remindAt goes to
        // 1 and reminderId to 2. Swapping them would write the id into remind_at.
        compiledStatement.k(1, this.remindAt);
        compiledStatement.k(2, this.reminderId);
        try {
            database.c();
            // If e() throws, p() is skipped but both k() calls still run.
            try {
                compiledStatement.e();
                database.p();
                return vb.w.a;
            } finally {
                database.k();
            }
        } finally {
            updateStatement.k(compiledStatement);
        }
    }
}
