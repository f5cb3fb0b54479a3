/*
 * Updates one stored row from an entity: createQuery gives the UPDATE for the kind and bind fills
 * its placeholders in column order. Room's base adapter acquires the statement, binds each entity
 * and runs it.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnodor.data.local.entity.CollectionEntity;
import com.elnodor.data.local.entity.TagEntity;

/**
 * Update adapter by primary key; kind 0 updates `collections`, any other kind `tags`. The key is
 * bound last, for the WHERE clause.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public final int kind;

  public EntityUpdateAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  protected String createQuery() {
    if (this.kind == 0) {
      // OR ABORT makes a constraint violation fail this statement with an exception.
      return "UPDATE OR ABORT `collections` SET `id` = ?,`name` = ?,`description` = ?,`icon` = ?,`color` = ?,`is_smart` = ?,`query` = ?,`sort_order` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
    }
    return "UPDATE OR ABORT `tags` SET `name` = ?,`occurrences` = ?,`last_used_at` = ?,`color` = ?,`is_favorite` = ? WHERE `name` = ?";
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
    if (this.kind == 0) {
      CollectionEntity c = (CollectionEntity) entity;
      // Eleven values for eleven placeholders: id fills the SET column and again the WHERE, so a
      // collection with id 7 rewrites row 7 and keeps its id.
      DaoSupport.bind(statement, c.getId(), c.getName(), c.getDescription(), c.getIcon(), c.getColor(),
          c.isSmart(), c.getQuery(), c.getSortOrder(), c.getCreatedAt(), c.getUpdatedAt(), c.getId());
    } else {
      TagEntity t = (TagEntity) entity;
      // The name fills both SET and WHERE, so a tag is found by its own name and cannot be renamed
      // here.
      DaoSupport.bind(statement, t.getName(), t.getOccurrences(), t.getLastUsedAt(), t.getColor(),
          t.isFavorite(), t.getName());
    }
  }
}
