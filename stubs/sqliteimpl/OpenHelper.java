// Stand-in for sqlite-framework's private FrameworkSQLiteOpenHelper.OpenHelper: a SQLiteOpenHelper that passes its events on to a SupportSQLiteOpenHelper.Callback.
package sqliteimpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Opens the database [name] (in memory when null) at the callback's version. */
public class OpenHelper extends SQLiteOpenHelper {
    private final DatabaseRef dbRef;
    private final SupportSQLiteOpenHelper.Callback callback;
    private final boolean allowDataLoss;

    public OpenHelper(Context context, String name, DatabaseRef dbRef,
            SupportSQLiteOpenHelper.Callback callback, boolean allowDataLoss) {
        // No error handler: unlike sqlite-framework, corruption never reaches
        // callback.onCorruption.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        // Kept but unused; sqlite-framework retries opening with it.
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(dbRef.wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(dbRef.wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(dbRef.wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(dbRef.wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(dbRef.wrap(db));
    }
}
