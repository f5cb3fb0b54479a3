package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnodor.data.local.entity.CollectionEntity;
import com.elnodor.data.local.entity.CollectionLinkCrossRef;
import com.elnodor.data.local.entity.ReadingReminderEntity;
import com.elnodor.data.local.entity.TagEntity;

/**
 * Insert adapter; kind 0 writes `collections`, 1 `collection_links`, 2 `reading_reminders` (the
 * constructor that takes the ReminderDaoImpl) and 3 `tags`.
 */
public final class ReminderInsertAdapter extends EntityInsertionAdapter<Object> {
  public final int kind;

  public ReminderInsertAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  public ReminderInsertAdapter(ReminderDaoImpl owner, RoomDatabase database) {
    this(database, 2);
  }

  @Override
  @NonNull
  protected String createQuery() {
    switch (this.kind) {
      case 0:
        return "INSERT OR REPLACE INTO `collections` (`id`,`name`,`description`,`icon`,`color`,`is_smart`,`query`,`sort_order`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR ABORT INTO `collection_links` (`collection_id`,`link_id`) VALUES (?,?)";
      case 2:
        return "INSERT OR ABORT INTO `reading_reminders` (`id`,`link_id`,`remind_at`,`repeat_interval`,`is_dismissed`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `tags` (`name`,`occurrences`,`last_used_at`,`color`,`is_favorite`) VALUES (?,?,?,?,?)";
    }
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
    switch (this.kind) {
      case 0: {
        CollectionEntity collection = (CollectionEntity) entity;
        DaoSupport.bind(statement, collection.getId(), collection.getName(), collection.getDescription(),
            collection.getIcon(), collection.getColor(), collection.isSmart(), collection.getQuery(),
            collection.getSortOrder(), collection.getCreatedAt(), collection.getUpdatedAt());
        return;
      }
      case 1: {
        CollectionLinkCrossRef crossRef = (CollectionLinkCrossRef) entity;
        DaoSupport.bind(statement, crossRef.getCollectionId(), crossRef.getLinkId());
        return;
      }
      case 2: {
        ReadingReminderEntity reminder = (ReadingReminderEntity) entity;
        DaoSupport.bind(statement, reminder.getId(), reminder.getLinkId(), reminder.getRemindAt(),
            reminder.getRepeatInterval(), reminder.isDismissed(), reminder.getCreatedAt());
        return;
      }
      default: {
        TagEntity tag = (TagEntity) entity;
        DaoSupport.bind(statement, tag.getName(), tag.getOccurrences(), tag.getLastUsedAt(), tag.getColor(),
            tag.isFavorite());
      }
    }
  }
}
