package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnodor.data.local.entity.LinkEntity;
import com.elnodor.data.local.entity.TodoEntity;

/**
 * Insert adapter; kind 0 writes `links` rows (owner is a LinkDaoImpl), any other kind `todos`
 * rows (owner is a TodoDaoImpl). Columns bind in the order of the INSERT, from index 1.
 */
public final class LinkInsertionAdapter extends EntityInsertionAdapter<Object> {
  public final Object owner;
  public final int kind;

  public LinkInsertionAdapter(Object owner, RoomDatabase database, int kind) {
    super(database);
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  @NonNull
  protected String createQuery() {
    switch (this.kind) {
      case 0:
        return "INSERT OR REPLACE INTO `links` (`id`,`url`,`title`,`description`,`tags`,`is_private`,`is_pinned`,`created_at`,`updated_at`,`sync_status`,`local_modified_at`,`thumbnail_url`,`reading_time_minutes`,`content_type`,`site_name`,`excerpt`,`link_check_status`,`fail_count`,`last_health_check`,`excluded_from_health_check`,`reader_content`,`reader_content_fetched_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `todos` (`id`,`shaarli_link_url`,`content`,`is_done`,`due_date`,`start_date`,`repeat_mode`,`priority`,`tags`,`is_synced`,`group_name`,`subtasks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
    switch (this.kind) {
      case 0: {
        LinkEntity link = (LinkEntity) entity;
        LinkDaoImpl dao = (LinkDaoImpl) this.owner;
        DaoSupport.bind(statement, link.getId(), link.getUrl(), link.getTitle(), link.getDescription(),
            dao.converters.encodeStringList(link.getTags()), link.isPrivate(), link.isPinned(),
            link.getCreatedAt(), link.getUpdatedAt(), link.getSyncStatus(), link.getLocalModifiedAt(),
            link.getThumbnailUrl(), link.getReadingTimeMinutes(), link.getContentType(), link.getSiteName(),
            link.getExcerpt(), LinkDaoImpl.linkCheckStatusToString(dao, link.getLinkCheckStatus()),
            link.getFailCount(), link.getLastHealthCheck(), link.getExcludedFromHealthCheck(),
            link.getReaderContent(), link.getReaderContentFetchedAt());
        return;
      }
      default: {
        TodoEntity todo = (TodoEntity) entity;
        TodoDaoImpl dao = (TodoDaoImpl) this.owner;
        DaoSupport.bind(statement, todo.getId(), todo.getShaarliLinkUrl(), todo.getContent(), todo.isDone(),
            todo.getDueDate(), todo.getStartDate(), todo.getRepeatMode(), todo.getPriority(),
            dao.converters.encodeStringList(todo.getTags()), todo.isSynced(), todo.getGroupName(),
            dao.converters.encodeSubTasks(todo.getSubtasks()));
      }
    }
  }
}
