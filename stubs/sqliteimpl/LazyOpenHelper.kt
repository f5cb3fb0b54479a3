// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper fields, which its lazy OpenHelper factory (the merged lambda in app/repository/LambdaDispatcher.kt, kind 18) reads.
package sqliteimpl

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What the SQLiteOpenHelper of a database is made from, once it is first needed. */
class LazyOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean,
) {
    @JvmField
    var writeAheadLoggingEnabled: Boolean = false
}
