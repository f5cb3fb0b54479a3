package app.data.dao;

import android.database.Cursor;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;
import com.elnodor.data.local.entity.TodoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.media.DelegatingHolder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TodoQueryTask implements Callable {
    public final int caseIndex;
    public final TodoDaoImpl owner;
    /**
     * A pooled RoomSQLiteQuery whose arguments the DAO has already bound. Which code releases it
     * depends on caseIndex.
     */
    public final RoomSQLiteQuery statement;

    public TodoQueryTask(TodoDaoImpl owner, RoomSQLiteQuery statement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        int groupColumn;
        Long dueValue;
        switch (this.caseIndex) {
            case 0:
                TodoDaoImpl dao = this.owner;
                ShaarliDatabase_Impl database = dao.database;
                DelegatingHolder converter = dao.converters;
                RoomSQLiteQuery stmt = this.statement;
                Cursor cursor = DBUtil.query(database, stmt, false);

                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column makes getColumnIndexOrThrow throw before any row is read.
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sourceUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "shaarli_link_url");
                    int contentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int completedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_done");
                    int dueIdx = CursorUtil.getColumnIndexOrThrow(cursor, "due_date");
                    int remindIdx = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int recurrenceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "repeat_mode");
                    int priorityIdx = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int tagsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    int syncedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
                    int groupIdx = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                    int subTasksIdx = CursorUtil.getColumnIndexOrThrow(cursor, "subtasks");
                    // Sized from the row count. An empty table gives an empty list, never null.
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIdx);
                        String sourceUrl = cursor.getString(sourceUrlIdx);
                        String content = cursor.getString(contentIdx);
                        // Any non-zero integer in is_done or is_synced counts as true: 0 is false,
                        // and 1 or 2 are true.
                        boolean completed = cursor.getInt(completedIdx) != 0;
                        // A NULL due_date stays null instead of becoming 0. dueValue is assigned
                        // on every row, so no value carries over from one row to the next.
                        if (cursor.isNull(dueIdx)) {
                            dueValue = null;
                        } else dueValue = cursor.getLong(dueIdx);

                        Long remindAt = dueValue;
                        // The optional columns start_date, repeat_mode, priority and group_name
                        // become null, not 0 or empty text, when they are NULL.
                        Long startDate = cursor.isNull(remindIdx) ? null : cursor.getLong(remindIdx);
                        String repeatMode = cursor.isNull(recurrenceIdx) ? null : cursor.getString(recurrenceIdx);
                        String priority = cursor.isNull(priorityIdx) ? null : cursor.getString(priorityIdx);
                        groupColumn = groupIdx;
                        // tags is read without a null check and decoded into a list by the
                        // converter. subtasks is decoded the same way by decodeSubTasks.
                        String tagsJson = cursor.getString(tagsIdx);
                        List<String> tags = converter.decodeStringList(tagsJson);
                        boolean isSynced = cursor.getInt(syncedIdx) != 0;
                        String groupName = cursor.isNull(groupColumn) ? null : cursor.getString(groupColumn);
                        String subTasksJson = cursor.getString(subTasksIdx);
                        List subTasks = converter.decodeSubTasks(subTasksJson);
                        // Argument order: id, URL, content, done flag, due value, start date,
                        // repeat mode, priority, tags, synced flag, group name, subtasks.
                        TodoEntity entity = new TodoEntity(id, sourceUrl, content, completed, remindAt, startDate, repeatMode, priority, tags, isSynced, groupName, subTasks);
                        result.add(entity);
                    }

                    return result;
                } finally {
                    cursor.close();
                }

            case 1:
                TodoDaoImpl dao2 = this.owner;
                ShaarliDatabase_Impl database2 = dao2.database;
                DelegatingHolder converter2 = dao2.converters;
                RoomSQLiteQuery stmt2 = this.statement;
                Cursor cursor2 = DBUtil.query(database2, stmt2, false);

                try {
                    int idIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int sourceUrlIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "shaarli_link_url");
                    int contentIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "content");
                    int completedIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_done");
                    int dueIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "due_date");
                    int remindIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "start_date");
                    int recurrenceIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "repeat_mode");
                    int priorityIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "priority");
                    int tagsIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "tags");
                    int syncedIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_synced");
                    int groupIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "group_name");
                    int subTasksIdx2 = CursorUtil.getColumnIndexOrThrow(cursor2, "subtasks");
                    // Stays null when the cursor has no row, and that null is what the caller
                    // receives.
                    TodoEntity result2 = null;

                    // moveToFirst reads only the first row, so these LIMIT 1 lookups return one
                    // entity, or null when nothing matches.
                    if (cursor2.moveToFirst()) {
                        long id2 = cursor2.getLong(idIdx2);
                        String sourceUrl2 = cursor2.getString(sourceUrlIdx2);
                        String content2 = cursor2.getString(contentIdx2);
                        boolean completed2 = cursor2.getInt(completedIdx2) != 0;
                        if (cursor2.isNull(dueIdx2)) dueValue = null;
                        else dueValue = cursor2.getLong(dueIdx2);

                        Long remindAt2 = dueValue;
                        Long startDate2 = cursor2.isNull(remindIdx2) ? null : cursor2.getLong(remindIdx2);
                        String repeatMode2 = cursor2.isNull(recurrenceIdx2) ? null : cursor2.getString(recurrenceIdx2);
                        String priority2 = cursor2.isNull(priorityIdx2) ? null : cursor2.getString(priorityIdx2);
                        String tagsJson2 = cursor2.getString(tagsIdx2);
                        List<String> tags2 = converter2.decodeStringList(tagsJson2);
                        boolean isSynced2 = cursor2.getInt(syncedIdx2) != 0;
                        String groupName2 = cursor2.isNull(groupIdx2) ? null : cursor2.getString(groupIdx2);
                        String subTasksJson2 = cursor2.getString(subTasksIdx2);
                        List subTasks2 = converter2.decodeSubTasks(subTasksJson2);
                        result2 = new TodoEntity(id2, sourceUrl2, content2, completed2, remindAt2, startDate2, repeatMode2, priority2, tags2, isSynced2, groupName2, subTasks2);
                    }

                    return result2;
                } finally {
                    cursor2.close();
                    // Released here because this lookup runs once. The pooled query can then be
                    // handed out by a later acquire, so this task must not be run a second time.
                    stmt2.release();
                }

            case 2:
                TodoDaoImpl dao3 = this.owner;
                ShaarliDatabase_Impl database3 = dao3.database;
                DelegatingHolder converter3 = dao3.converters;
                RoomSQLiteQuery stmt3 = this.statement;
                Cursor cursor3 = DBUtil.query(database3, stmt3, false);

                try {
                    // The three row-mapping branches read the columns the same way, so a schema
                    // change must be made in each of them.
                    int idIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int sourceUrlIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "shaarli_link_url");
                    int contentIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "content");
                    int completedIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_done");
                    int dueIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "due_date");
                    int remindIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "start_date");
                    int recurrenceIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "repeat_mode");
                    int priorityIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "priority");
                    int tagsIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "tags");
                    int syncedIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "is_synced");
                    int groupIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "group_name");
                    int subTasksIdx3 = CursorUtil.getColumnIndexOrThrow(cursor3, "subtasks");
                    TodoEntity result3 = null;

                    if (cursor3.moveToFirst()) {
                        long id3 = cursor3.getLong(idIdx3);
                        String sourceUrl3 = cursor3.getString(sourceUrlIdx3);
                        String content3 = cursor3.getString(contentIdx3);
                        boolean completed3 = cursor3.getInt(completedIdx3) != 0;
                        if (cursor3.isNull(dueIdx3)) dueValue = null;
                        else dueValue = cursor3.getLong(dueIdx3);

                        Long remindAt3 = dueValue;
                        Long startDate3 = cursor3.isNull(remindIdx3) ? null : cursor3.getLong(remindIdx3);
                        String repeatMode3 = cursor3.isNull(recurrenceIdx3) ? null : cursor3.getString(recurrenceIdx3);
                        String priority3 = cursor3.isNull(priorityIdx3) ? null : cursor3.getString(priorityIdx3);
                        String tagsJson3 = cursor3.getString(tagsIdx3);
                        List<String> tags3 = converter3.decodeStringList(tagsJson3);
                        boolean isSynced3 = cursor3.getInt(syncedIdx3) != 0;
                        String groupName3 = cursor3.isNull(groupIdx3) ? null : cursor3.getString(groupIdx3);
                        String subTasksJson3 = cursor3.getString(subTasksIdx3);
                        List subTasks3 = converter3.decodeSubTasks(subTasksJson3);
                        result3 = new TodoEntity(id3, sourceUrl3, content3, completed3, remindAt3, startDate3, repeatMode3, priority3, tags3, isSynced3, groupName3, subTasks3);
                    }

                    return result3;
                } finally {
                    cursor3.close();
                    // As with index 1, the query is released after its single run.
                    stmt3.release();
                }

            default:
                TodoDaoImpl dao4 = this.owner;
                RoomSQLiteQuery stmt4 = this.statement;
                // Reached for index 3, the distinct group name query. Each row contributes its
                // column 0 value as a String.
                Cursor cursor4 = DBUtil.query(dao4.database, stmt4, false);

                try {
                    // The SQL has already sorted and de-duplicated the rows and excluded NULL
                    // names, and the list keeps that order.
                    ArrayList list = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String item = cursor4.getString(0);
                        list.add(item);
                    }

                    return list;
                } finally {
                    cursor4.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Queries reused by observers are released only when this callable is collected
        switch (this.caseIndex) {
            // Indexes 0 and 3 are the flow-backed tasks whose call never releases the query.
            // Indexes 1 and 2 already released theirs in call, so they fall to the default.
            case 0:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
