package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Pooled statement that moves todos from one mirror bookmark URL (index 2) to another (index 1).
 */
public final class StatementCache extends SharedSQLiteStatement {
  public final int kind;

  public StatementCache(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  protected String createQuery() {
    return "UPDATE todos SET shaarli_link_url = ? WHERE shaarli_link_url = ?";
  }
}
