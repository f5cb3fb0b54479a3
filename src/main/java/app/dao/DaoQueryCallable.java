/*
 * Runs one reminder query on a cursor and turns the rows into the result its kind asks for. call()
 * opens the cursor on the DAO's database with the prepared statement and always closes it. Kind 0
 * releases its statement right after its single use, while the other kinds keep theirs because a
 * flow calls call() again on each change.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elnodor.data.local.entity.ReadingReminderEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.dao.ReminderDaoImpl;

/**
 * Query bodies of ReminderDaoImpl. Kind 0 reads one reminder and releases its query in call();
 * the others back flows and release theirs in finalize(): 1 a list of reminders, 2 a count in
 * column 0, 3 a list of ints from column 0.
 */
public final class DaoQueryCallable implements Callable {
    public final ReminderDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public DaoQueryCallable(ReminderDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    /**
     * Columns are found by name, so the SQL may select them in any order but must include all six;
     * a missing one throws IllegalArgumentException. Any nonzero is_dismissed reads as true.
     */
    private ReadingReminderEntity readReminder(Cursor cursor) {
        return new ReadingReminderEntity(
            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "link_id")),
            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "remind_at")),
            ReminderDaoImpl.toRepeatInterval(this.dao, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "repeat_interval"))),
            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_dismissed")) != 0,
            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created_at")));
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            switch (this.kind) {
                case 0:
                    // Only the first row is read; an empty result gives null.
                    return cursor.moveToFirst() ? readReminder(cursor) : null;
                case 1: {
                    // moveToNext from the start position, before the first row, visits every row
                    // in order.
                    ArrayList<ReadingReminderEntity> reminders = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        reminders.add(readReminder(cursor));
                    }
                    return reminders;
                }
                case 2:
                    // An empty cursor gives 0 rather than null.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                default: {
                    // Every kind other than 0, 1 and 2 lands here, reading column 0 of each row.
                    ArrayList<Integer> values = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        values.add(Integer.valueOf(cursor.getInt(0)));
                    }
                    return values;
                }
            }
        } finally {
            cursor.close();
            if (this.kind == 0) {
                this.statement.release();
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (this.kind != 0) {
            this.statement.release();
            return;
        }
        super.finalize();
    }
}
