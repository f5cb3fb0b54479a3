/*
 * Implements ReminderDao over the reading_reminders table. One-shot reads and writes hand a
 * callable to CoroutinesRoom.execute or DaoSupport. Observable reads become Flows that rerun their
 * query whenever that table changes. The single-row writes use shared SqlStatement instances
 * created in the constructor, which the callables read from this object's fields along with
 * database.
 */
package app.data.dao;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;
import com.elnodor.data.local.entity.ReadingReminderEntity;
import com.elnodor.data.local.entity.RepeatInterval;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.dao.DaoQueryCallable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ReminderDaoImpl implements ReminderDao {
    public final ShaarliDatabase_Impl database;
    public final ReminderInsertAdapter insertAdapter;
    /**
     * These are SqlStatement 15, 16 and 17. Statement 15 sets is_dismissed to 1, 16 sets remind_at
     * (binding the new time first and the id second), and 17 deletes the row.
     */
    public final SqlStatement dismissStatement;
    public final SqlStatement updateRemindAtStatement;
    public final SqlStatement deleteStatement;

    public ReminderDaoImpl(ShaarliDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(this, database);
        this.dismissStatement = new SqlStatement(database, 15);
        this.updateRemindAtStatement = new SqlStatement(database, 16);
        this.deleteStatement = new SqlStatement(database, 17);
        new SqlStatement(database, 18);
    }

    /**
     * Maps a stored name to RepeatInterval by exact, case-sensitive match. "DAILY" gives DAILY,
     * while "daily" throws IllegalArgumentException.
     */
    public static RepeatInterval toRepeatInterval(ReminderDaoImpl reminderDaoImpl, String str) {
        // Both getClass() calls act as null checks. A null DAO or a null string throws
        // NullPointerException before the switch runs.
        reminderDaoImpl.getClass();
        str.getClass();
        switch (str) {
            case "WEEKLY":
                return RepeatInterval.WEEKLY;
            case "NONE":
                return RepeatInterval.NONE;
            case "DAILY":
                return RepeatInterval.DAILY;
            case "MONTHLY":
                return RepeatInterval.MONTHLY;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    /**
     * Each Flow gets its own freshly acquired query with no arguments. false means the query is
     * not run inside a transaction, and listing reading_reminders makes Room rerun it whenever
     * that table is invalidated.
     */
    private Flow observe(String sql, int kind) {
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"reading_reminders"},
            new DaoQueryCallable(this, RoomSQLiteQuery.acquire(sql, 0), kind));
    }

    @Override
    public final Object insertReminder(ReadingReminderEntity reminder, Continuation continuation) {
        // true runs the callable on Room's transaction dispatcher rather than its query
        // dispatcher.
        return CoroutinesRoom.execute(this.database, true, new RoomCallableTask(2, this, reminder), continuation);
    }

    @Override
    public final Object getReminder(long id, Continuation continuation) {
        // The SQL has one placeholder for id and ends in LIMIT 1, so at most one row comes back.
        RoomSQLiteQuery query = DaoSupport.query("SELECT * FROM reading_reminders WHERE id = ? LIMIT 1", id);
        return DaoSupport.execute(this.database, new DaoQueryCallable(this, query, 0), continuation);
    }

    @Override
    public final Object dismiss(long id, Continuation continuation) {
        // In ReminderStatusCallable, classId 0 picks the dismiss statement. delete below passes 1,
        // which picks the delete statement.
        return CoroutinesRoom.execute(this.database, true, new ReminderStatusCallable(this, id, 0), continuation);
    }

    @Override
    public final Object updateRemindAt(long remindAt, long id, Continuation continuation) {
        // The argument order matches the SQL: remindAt binds to the first placeholder and id to
        // the second.
        return CoroutinesRoom.execute(this.database, true, new ReminderTimeUpdateCallable(this, remindAt, id), continuation);
    }

    @Override
    public final Object delete(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ReminderStatusCallable(this, id, 1), continuation);
    }

    @Override
    public final Flow getAllReminders() {
        // This method and observeActiveRemindersSnapshot pass the same SQL and kind, so their
        // streams carry the same rows, dismissed ones included.
        return observe("SELECT * FROM reading_reminders ORDER BY remind_at DESC", 1);
    }

    @Override
    public final Flow observeActiveRemindersSnapshot() {
        // The reminders screen's query (the first commit's SuspendBlock case 5): done ones too, for its done section.
        return observe("SELECT * FROM reading_reminders ORDER BY remind_at DESC", 1);
    }

    @Override
    public final Flow observeActiveReminderCount() {
        // Counts only reminders whose is_dismissed is 0. A dismiss through statement 15 lowers the
        // count on the next emission.
        return observe("SELECT COUNT(*) FROM reading_reminders WHERE is_dismissed = 0", 2);
    }

    @Override
    public final Flow observeLinkIdsWithReminders() {
        // DISTINCT collapses several active reminders on one link into a single id.
        return observe("SELECT DISTINCT link_id FROM reading_reminders WHERE is_dismissed = 0", 3);
    }
}
