package app.data.dao;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;
import com.elnodor.data.local.entity.RepeatInterval;

public final class ReminderDaoImpl implements ReminderDao {
    public final ShaarliDatabase_Impl database;
    public final ReminderInsertAdapter insertAdapter;
    public final SqlStatement dismissStatement;
    public final SqlStatement updateRemindAtStatement;
    public final SqlStatement deleteStatement;

    public ReminderDaoImpl(ShaarliDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(this, database);
        // The numbers 15, 16 and 17 select the dismiss, remind_at update and delete SQL in
        // SqlStatement. A changed number silently runs a different statement.
        this.dismissStatement = new SqlStatement(database, 15);
        this.updateRemindAtStatement = new SqlStatement(database, 16);
        this.deleteStatement = new SqlStatement(database, 17);
        new SqlStatement(database, 18);
    }

    public static RepeatInterval toRepeatInterval(ReminderDaoImpl reminderDaoImpl, String str) {
        reminderDaoImpl.getClass();
        // A null str throws NullPointerException here. Matching is exact and case-sensitive, so
        // "weekly" ends in the IllegalArgumentException.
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
}
