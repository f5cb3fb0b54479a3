// Stand-in for sqlite-framework's DBRefHolder: the SupportSQLiteDatabase wrapping the framework database an OpenHelper hands to its callback.
package sqliteimpl;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Keeps one wrapper per framework database. */
public class DatabaseRef {
    private SQLiteDatabase raw;
    private SupportSQLiteDatabase wrapped;

    /** The wrapper of [db], made the first time it is seen. */
    public SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || raw != db) {
            raw = db;
            wrapped = new FrameworkSQLiteDatabase(db);
        }
        return wrapped;
    }
}
