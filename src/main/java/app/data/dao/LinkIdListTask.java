/*
 * Runs one of three batch jobs over a list of link ids, chosen by caseIndex: 0 passes the whole
 * list to the insertion adapter, 1 deletes the listed links whose sync_status is SYNCED, and any
 * other value sets excluded_from_health_check on the listed links. The two SQL branches build
 * their statement with one placeholder per id, compile it, bind the ids in list order and run it
 * in a transaction.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LinkIdListTask implements Callable {
    public final int caseIndex;
    public final LinkDaoImpl owner;
    public final List ids;

    public LinkIdListTask(LinkDaoImpl owner, List ids, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                LinkDaoImpl dao = this.owner;
                RoomDatabase connection = dao.database;
                connection.beginTransaction();

                try {
                    dao.insertionAdapter.insert(this.ids);
                    connection.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection.endTransaction();
                }

            case 1:
                StringBuilder builder = new StringBuilder();
                // For ids [4, 9] this builds DELETE FROM links WHERE id IN (?,?) AND sync_status =
                // 'SYNCED', so listed rows with any other sync status are kept.
                builder.append("DELETE FROM links WHERE id IN (");
                StringUtil.appendPlaceholders(builder, this.ids.size());
                builder.append(") AND sync_status = 'SYNCED'");
                String sql = builder.toString();

                LinkDaoImpl dao2 = this.owner;
                RoomDatabase connection2 = dao2.database;
                SupportSQLiteStatement stmt = connection2.compileStatement(sql);
                int index = 1;

                // Each element must be an Integer. Placeholders are 1-based, so the first id binds
                // to index 1.
                for (Integer id : (List<Integer>) this.ids) {
                    stmt.bindLong(index, id);
                    index++;
                }

                // Compiling and binding happen before the transaction starts. Only the execution
                // runs inside it, and it rolls back if it throws.
                connection2.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    connection2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection2.endTransaction();
                }

            default:
                StringBuilder builder2 = new StringBuilder();
                builder2.append("UPDATE links SET excluded_from_health_check = ? WHERE id IN (");
                StringUtil.appendPlaceholders(builder2, this.ids.size());
                builder2.append(")");
                String sql2 = builder2.toString();

                LinkDaoImpl dao3 = this.owner;
                RoomDatabase connection3 = dao3.database;
                SupportSQLiteStatement stmt2 = connection3.compileStatement(sql2);
                // Parameter 1 is the column value, fixed to 1 here, so the ids start at index 2.
                // For [4, 9] the bindings are 1→1, 2→4 and 3→9.
                stmt2.bindLong(1, 1);
                int index2 = 2;

                for (Integer id2 : (List<Integer>) this.ids) {
                    stmt2.bindLong(index2, id2);
                    index2++;
                }

                connection3.beginTransaction();
                try {
                    stmt2.executeUpdateDelete();
                    connection3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection3.endTransaction();
                }
        }
    }
}
