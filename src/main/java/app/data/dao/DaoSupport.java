/*
 * Helpers shared by the hand-written DAOs. query acquires a pooled RoomSQLiteQuery sized to its
 * arguments and fills it with bind. execute runs a read callable off the caller's thread without a
 * transaction. update borrows a shared statement, binds it, runs it in a transaction and gives it
 * back.
 */
package app.data.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * What the hand-written DAO methods share: binding arguments by their type, running a one-shot
 * query, and running a pooled statement in a transaction.
 */
final class DaoSupport {
  private DaoSupport() {
  }

  /** Binds args from index 1: numbers and booleans as longs, enums by name, others as text. */
  static void bind(SupportSQLiteProgram program, Object... args) {
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      // SQLite parameters count from 1, so args[0] fills the first ?; e.g. ("x", 5, true) binds
      // the text x, then 5, then 1.
      int index = i + 1;
      if (arg == null) {
        program.bindNull(index);
      } else if (arg instanceof Number) {
        // longValue drops any fraction, so 2.7 binds as 2.
        program.bindLong(index, ((Number) arg).longValue());
      } else if (arg instanceof Boolean) {
        program.bindLong(index, ((Boolean) arg) ? 1L : 0L);
      } else if (arg instanceof Enum) {
        program.bindString(index, ((Enum<?>) arg).name());
      } else {
        program.bindString(index, arg.toString());
      }
    }
  }

  static RoomSQLiteQuery query(String sql, Object... args) {
    // The slot count must equal the number of ? in sql.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
    bind(query, args);
    return query;
  }

  @SuppressWarnings("unchecked")
  static Object execute(RoomDatabase database, Callable<?> callable, Continuation<?> continuation) {
    // false means no transaction; the CancellationSignal lets Room stop the query when the
    // coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), (Callable<Object>) callable,
        (Continuation<Object>) continuation);
  }

  @SuppressWarnings("unchecked")
  static Object update(RoomDatabase database, SharedSQLiteStatement statement, Continuation<?> continuation,
      Object... args) {
    return CoroutinesRoom.execute(database, true, (Callable<Object>) () -> {
      SupportSQLiteStatement stmt = statement.acquire();
      bind(stmt, args);
      try {
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        // Runs whether the update commits or throws, so the shared statement is handed back for
        // the next call.
        statement.release(stmt);
      }
    }, (Continuation<Object>) continuation);
  }
}
