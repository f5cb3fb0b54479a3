/*
 * Reads rows from a collections query handed in by CollectionDaoImpl and turns them into one of
 * four shapes, chosen by classId: a list of CollectionEntity, one CollectionEntity or null, an
 * Integer count, or a list of Integers. Every call runs the held RoomSQLiteQuery through
 * DBUtil.query on dao.database and closes the cursor it opened. This class also returns the query
 * to Room's pool. finalize() does that for classId 0, so that instance can be run again and again.
 * Every other classId releases it as soon as its cursor is done, so such an instance must be
 * called only once.
 */
package app.data.dao;

import android.database.Cursor;

import com.elnodor.data.local.entity.CollectionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * All branches run the statement against dao.database and close the cursor in finally. They differ
 * in result shape and in whether statement.release() follows.
 */
public final class CollectionQueryCallable implements Callable {
    // Selects which query result shape is produced; 0 keeps the query until finalization
    public final int classId;
    /**
     * Only the database field of the DAO is read, as the target of every query.
     */
    public final CollectionDaoImpl dao;
    /**
     * The caller has already acquired and bound this query. After release() Room's pool may hand
     * the same object to another acquire, so a released query must not be run again.
     */
    public final RoomSQLiteQuery statement;

    /**
     * classId is not checked. Values 0 to 3 pick their own cases, and every other value, negatives
     * included, falls into the default branch.
     */
    public CollectionQueryCallable(CollectionDaoImpl collectionDaoImpl, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.dao = collectionDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0: {
                // Maps every row the same way as case 1, but never calls statement.release() here.
                // finalize() does that instead, so repeated call()s can reuse the same statement.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Column indexes are looked up by name once, before the loop, so the order of
                    // columns in the SELECT does not matter. A missing column makes
                    // getColumnIndexOrThrow throw, and the finally still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int isSmartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_smart");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // The list is sized from the row count up front. A query with no rows yields
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        // Only description, color and query are tested with isNull. The other
                        // columns are read directly.
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String icon = cursor.getString(iconIndex);
                        // Color is kept as a boxed Integer so an absent value stays null instead
                        // of becoming 0.
                        Integer color = cursor.isNull(colorIndex) ? null : Integer.valueOf(cursor.getInt(colorIndex));
                        // is_smart is stored as an integer: 0 gives false, and any other value,
                        // such as 1 or 2, gives true.
                        boolean isSmart = cursor.getInt(isSmartIndex) != 0;
                        String query = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                        // The constructor takes id, name, description, icon, color, isSmart and
                        // query, then sort_order as an int, then created_at and updated_at as
                        // longs.
                        arrayList.add(new CollectionEntity(id, name, description, icon, color, isSmart, query, cursor.getInt(sortOrderIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // The query is not released here, so the next run can use it; finalize()
                    // releases it later.
                    cursor.close();
                }
            }
            case 1: {
                // Same row mapping as case 0, but statement.release() runs after every call.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int isSmartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_smart");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String icon = cursor.getString(iconIndex);
                        Integer color = cursor.isNull(colorIndex) ? null : Integer.valueOf(cursor.getInt(colorIndex));
                        boolean isSmart = cursor.getInt(isSmartIndex) != 0;
                        String query = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                        arrayList.add(new CollectionEntity(id, name, description, icon, color, isSmart, query, cursor.getInt(sortOrderIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // The cursor is closed before the query goes back to the pool, and both happen
                    // whether the mapping returned or threw.
                    this.statement.release();
                }
            }
            case 2: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int isSmartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_smart");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // This stays null when the query has no rows, so callers get null rather than
                    // an exception.
                    CollectionEntity collectionEntity = null;
                    // Only the first row is read. If the query matches three rows, the other two
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String icon = cursor.getString(iconIndex);
                        Integer color = cursor.isNull(colorIndex) ? null : Integer.valueOf(cursor.getInt(colorIndex));
                        boolean isSmart = cursor.getInt(isSmartIndex) != 0;
                        String query = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                        collectionEntity = new CollectionEntity(id, name, description, icon, color, isSmart, query, cursor.getInt(sortOrderIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    return collectionEntity;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            case 3: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Column 0 is read by position, whatever its name. A cursor with no row gives
                    // 0, and a single row holding 5 gives Integer 5.
                    Integer count = Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                    // Close and release are written out on both the success path and the catch
                    // path, which together act as a finally. Any edit must keep both paths.
                    cursor.close();
                    this.statement.release();
                    return count;
                } catch (Throwable th) {
                    cursor.close();
                    this.statement.release();
                    throw th;
                }
            }
            // This branch handles classId 4 and any other unmatched value. Each row's column 0
            // becomes one Integer, so rows holding 4 and 7 give [4, 7].
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }

    /**
     * The query is released only when the garbage collector finalizes this object, which happens
     * at no fixed time. Object.finalize() does nothing, so skipping super in case 0 loses nothing.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.classId) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
