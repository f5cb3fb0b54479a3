/*
 * Maps the rows of a tags query into TagEntity objects: a list for classIds 0 and 1, or one entity
 * or null otherwise. Each call runs the held RoomSQLiteQuery on the DAO's database and closes the
 * cursor in finally. The query is released after every run except for classId 0, where the release
 * waits for finalize() so a Flow can keep rerunning it.
 */
package app.data.dao;

import android.database.Cursor;

import com.elnodor.data.local.entity.TagEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Cases 0 and 1 both return every row as a list. Case 0 leaves statement.release() to finalize(), while
 * case 1 calls it after each run. Any other classId returns only the first row.
 */
public final class TagQueryCallable implements Callable {
    // Selects which query result shape is produced; 0 keeps the query until finalization
    public final int classId;
    /**
     * Only the database field of the DAO is used, as the target of every query.
     */
    public final TagDaoImpl dao;
    /**
     * TagDaoImpl acquires and binds this query. Once released, Room's pool may hand it out again,
     * so an instance with a non-zero classId must run only once.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Any classId other than 0 or 1 takes the single-row default branch, such as the 2 used by
     * getTagByName.
     */
    public TagQueryCallable(TagDaoImpl tagDaoImpl, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.dao = tagDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Column indexes are resolved by name before the loop, so the SELECT order
                    // does not matter. A missing column throws, and the cursor is still closed.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int occurrencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occurrences");
                    int lastUsedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used_at");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    // A query with no rows gives an empty list rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        int occurrences = cursor.getInt(occurrencesIndex);
                        long lastUsedAt = cursor.getLong(lastUsedAtIndex);
                        // color is the only column checked for null. It is kept as a boxed Integer
                        // so a tag with no color stays null instead of 0.
                        Integer color = cursor.isNull(colorIndex) ? null : Integer.valueOf(cursor.getInt(colorIndex));
                        // Any nonzero stored value counts as favorite: 0 is false and 1 is true.
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(new TagEntity(name, occurrences, lastUsedAt, color, isFavorite));
                    }
                    return arrayList;
                } finally {
                    // The query is not released here, so the Flow's next run can reuse it.
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int occurrencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occurrences");
                    int lastUsedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used_at");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        int occurrences = cursor.getInt(occurrencesIndex);
                        long lastUsedAt = cursor.getLong(lastUsedAtIndex);
                        Integer color = cursor.isNull(colorIndex) ? null : Integer.valueOf(cursor.getInt(colorIndex));
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(new TagEntity(name, occurrences, lastUsedAt, color, isFavorite));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Close comes before release, and both run on a normal return and on an
                    // exception.
                    this.statement.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int occurrencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occurrences");
                    int lastUsedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used_at");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    TagEntity tagEntity = null;
                    // Only the first row is mapped, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String name = cursor.getString(nameIndex);
                        int occurrences = cursor.getInt(occurrencesIndex);
                        long lastUsedAt = cursor.getLong(lastUsedAtIndex);
                        Integer color = cursor.isNull(colorIndex) ? null : Integer.valueOf(cursor.getInt(colorIndex));
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        tagEntity = new TagEntity(name, occurrences, lastUsedAt, color, isFavorite);
                    }
                    // The result is null when nothing matched, as with an unknown tag name.
                    return tagEntity;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }

    /**
     * Releases the query only for a classId 0 instance, at whatever time the garbage collector
     * finalizes it. Object.finalize() is empty, so skipping super in case 0 changes nothing.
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
