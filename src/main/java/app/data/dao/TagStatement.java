package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnodor.data.local.entity.CollectionEntity;
import com.elnodor.data.local.entity.TodoEntity;

/**
 * Delete adapter by primary key; kind 0 deletes from `collections`, any other kind from `todos`.
 */
public final class TagStatement extends EntityDeletionOrUpdateAdapter<Object> {
  public final int kind;

  public TagStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  protected String createQuery() {
    return this.kind == 0 ? "DELETE FROM `collections` WHERE `id` = ?" : "DELETE FROM `todos` WHERE `id` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
    statement.bindLong(1, this.kind == 0 ? ((CollectionEntity) entity).getId() : ((TodoEntity) entity).getId());
  }
}
