/*
 * Implements the link queries on the app database. Reads build a pooled query through DaoSupport
 * and give it to a LinkQueryCallable, whose kind picks how the cursor is read. Counts become flows
 * tied to the links table, and lists become LinkPagingSource instances tied to every table their
 * SQL reads. Writes that set a few columns run a shared SqlStatement through DaoSupport.update
 * inside a transaction, while whole-entity and id-list writes run task callables.
 * cursorToLinkEntity maps one row to a LinkEntity by column name.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;
import com.elnodor.data.local.entity.ContentType;
import com.elnodor.data.local.entity.LinkCheckStatus;
import com.elnodor.data.local.entity.LinkEntity;
import com.elnodor.data.local.entity.SyncStatus;

import java.util.Collection;
import java.util.List;

import app.media.DelegatingHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * LinkDao implementation in the style of its generated siblings: the query bodies are the
 * LinkQueryCallable kinds and the Link*Task classes, and the statements come from SqlStatement.
 */
public final class LinkDaoImpl implements LinkDao {
  /**
   * Every observed count reads only links, so one table list serves all the flows.
   */
  private static final String[] LINKS = new String[]{"links"};

  public final ShaarliDatabase_Impl database;
  /** Encodes and decodes the tags column. */
  public final DelegatingHolder converters = new DelegatingHolder(4);
  public final LinkInsertionAdapter insertionAdapter;
  public final LinkTodoUpdateAdapter updateAdapter;
  /** Writes a health-check result (SqlStatement 8). */
  public final SharedSQLiteStatement clearPendingStatement;
  /** Writes the tags column and marks the row PENDING_UPDATE (SqlStatement 13). */
  public final SharedSQLiteStatement updateReaderContentStatement;
  /** Marks the row SYNCED (SqlStatement 10). */
  public final SharedSQLiteStatement updateSyncStatusStatement;
  public final SharedSQLiteStatement markForDeletionStatement;
  public final SharedSQLiteStatement updateContentInfoStatement;
  public final SharedSQLiteStatement deleteByIdStatement;
  public final SharedSQLiteStatement updateDescriptionStatement;

  /**
   * Each SqlStatement number selects the SQL that statement holds; the fields keep the ones this
   * DAO runs.
   */
  public LinkDaoImpl(ShaarliDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new LinkInsertionAdapter(this, database, 0);
    this.updateAdapter = new LinkTodoUpdateAdapter(this, database, 0);
    this.markForDeletionStatement = new SqlStatement(database, 4);
    this.clearPendingStatement = new SqlStatement(database, 8);
    this.updateSyncStatusStatement = new SqlStatement(database, 10);
    this.updateContentInfoStatement = new SqlStatement(database, 12);
    this.updateReaderContentStatement = new SqlStatement(database, 13);
    this.deleteByIdStatement = new SqlStatement(database, 14);
    this.updateDescriptionStatement = new SqlStatement(database, 30);
  }

  /**
   * Reverses linkCheckStatusToString for the three stored names. Any other text, such as lowercase
   * valid, throws IllegalArgumentException instead of falling back, and a null column throws
   * NullPointerException from the switch.
   */
  public static LinkCheckStatus stringToLinkCheckStatus(String value) {
    switch (value) {
      case "VALID":
        return LinkCheckStatus.VALID;
      case "PENDING":
        return LinkCheckStatus.PENDING;
      case "BROKEN":
        return LinkCheckStatus.BROKEN;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }
  }

  /**
   * Writes the constant's name, so renaming a constant would leave older rows unreadable by
   * stringToLinkCheckStatus.
   */
  public static String linkCheckStatusToString(LinkDaoImpl dao, LinkCheckStatus status) {
    return status.name();
  }

  /** Maps the cursor's current row, looking each column up by name. */
  public static LinkEntity cursorToLinkEntity(LinkDaoImpl dao, Cursor cursor) {
    // Nullable columns keep their index so that isNull can be checked first; a NULL there becomes
    // null instead of a number or a string.
    int thumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
    int readingTime = CursorUtil.getColumnIndexOrThrow(cursor, "reading_time_minutes");
    int siteName = CursorUtil.getColumnIndexOrThrow(cursor, "site_name");
    int excerpt = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
    int readerContent = CursorUtil.getColumnIndexOrThrow(cursor, "reader_content");
    // Values must follow LinkEntity's constructor order; columns not checked with isNull are read
    // directly, and the tags text is decoded by the converters.
    return new LinkEntity(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
        dao.converters.decodeStringList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tags"))),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_private")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned")) != 0,
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created_at")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")),
        DelegatingHolder.parseSyncStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sync_status"))),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "local_modified_at")),
        cursor.isNull(thumbnailUrl) ? null : cursor.getString(thumbnailUrl),
        cursor.isNull(readingTime) ? null : Integer.valueOf(cursor.getInt(readingTime)),
        DelegatingHolder.parseContentType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "content_type"))),
        cursor.isNull(siteName) ? null : cursor.getString(siteName),
        cursor.isNull(excerpt) ? null : cursor.getString(excerpt),
        stringToLinkCheckStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "link_check_status"))),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "fail_count")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "last_health_check")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "excluded_from_health_check")) != 0,
        cursor.isNull(readerContent) ? null : cursor.getString(readerContent),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "reader_content_fetched_at")));
  }

  /**
   * Binds args in order and runs the kind as a suspend read without a transaction; e.g. query(1,
   * c, "... id = ?", 42) binds 42 to the first placeholder.
   */
  private Object query(int kind, Continuation<?> continuation, String sql, Object... args) {
    return DaoSupport.execute(database, new LinkQueryCallable(this, DaoSupport.query(sql, args), kind), continuation);
  }

  @SuppressWarnings("unchecked")
  private <T> Flow<T> observe(int kind, String sql) {
    return (Flow<T>) CoroutinesRoom.createFlow(database, false, LINKS,
        new LinkQueryCallable(this, RoomSQLiteQuery.acquire(sql, 0), kind));
  }

  /**
   * tables lists every table whose change invalidates the source, so a join has to name each table
   * it reads.
   */
  private PagingSource<Integer, LinkEntity> pagingSource(RoomSQLiteQuery query, String... tables) {
    // Variant 4 maps each row through cursorToLinkEntity.
    return new LinkPagingSource(this, query, database, tables, 4);
  }

  @Override
  public Object getLinkById(int id, Continuation continuation) {
    return query(1, continuation, "SELECT * FROM links WHERE id = ? LIMIT 1", id);
  }

  @Override
  public Object getLinkByUrl(String url, Continuation continuation) {
    return query(3, continuation, "SELECT * FROM links WHERE url = ? LIMIT 1", url);
  }

  @Override
  public Object insertLink(LinkEntity link, Continuation continuation) {
    return DaoSupport.execute(database, new LinkEntityTask(this, link, 0), continuation);
  }

  @Override
  public Object insertLinks(List<LinkEntity> links, Continuation<? super Unit> continuation) {
    return DaoSupport.execute(database, new LinkIdListTask(this, links, 0), continuation);
  }

  @Override
  public Object updateLink(LinkEntity link, Continuation continuation) {
    return DaoSupport.execute(database, new LinkEntityTask(this, link, 1), continuation);
  }

  @Override
  public Object deleteById(int id, Continuation continuation) {
    return DaoSupport.update(database, deleteByIdStatement, continuation, id);
  }

  @Override
  public Object markForDeletion(int id, Continuation continuation) {
    return DaoSupport.update(database, markForDeletionStatement, continuation, id);
  }

  @Override
  public Object deleteByIds(List<Integer> ids, Continuation<? super Unit> continuation) {
    return DaoSupport.execute(database, new LinkIdListTask(this, ids, 1), continuation);
  }

  @Override
  public Object markAsSynced(int id, long timestamp, Continuation continuation) {
    return DaoSupport.execute(database, new LinkTimestampUpdateTask(this, timestamp, id), continuation);
  }

  @Override
  public Object getLinksBySyncStatus(SyncStatus status, Continuation continuation) {
    // The status goes in by name, the same text DaoSupport.bind would write for the enum itself.
    return query(2, continuation, "SELECT * FROM links WHERE sync_status = ?", status.name());
  }

  @Override
  public Object getSyncedLinkIds(Continuation continuation) {
    return query(8, continuation, "SELECT id FROM links WHERE sync_status = 'SYNCED'");
  }

  @Override
  public Flow<Integer> getPendingSyncCount() {
    // Anything not SYNCED counts, rows waiting to be deleted included.
    return observe(7, "SELECT COUNT(*) FROM links WHERE sync_status != 'SYNCED'");
  }

  @Override
  public Object getAllLinks(Continuation continuation) {
    return query(6, continuation, "SELECT * FROM links ORDER BY created_at DESC");
  }

  @Override
  public Object getNonDeletedLinks(Continuation continuation) {
    // Rows waiting to be deleted on the server are left out, and the newest come first.
    return query(10, continuation, "SELECT * FROM links WHERE sync_status != 'PENDING_DELETE' ORDER BY created_at DESC");
  }

  @Override
  public Object getLinksByIds(Collection<Integer> ids, Continuation<? super List<LinkEntity>> continuation) {
    // One placeholder per id: three ids give "id IN (?,?,?)", bound in the collection's iteration
    // order.
    StringBuilder builder = new StringBuilder("SELECT * FROM links WHERE id IN (");
    StringUtil.appendPlaceholders(builder, ids.size());
    builder.append(")");
    // Kind 2 reads a list of rows, as it does for getLinksBySyncStatus.
    return query(2, continuation, builder.toString(), ids.toArray());
  }

  @Override
  public Object getLinksByRawQuery(SupportSQLiteQuery query, Continuation continuation) {
    return DaoSupport.execute(database, new RoomCallableTask(1, this, query), continuation);
  }

  @Override
  public PagingSource<Integer, LinkEntity> getLinksPagingSource(SupportSQLiteQuery query) {
    // copyFrom copies the SQL and its bindings into a pooled RoomSQLiteQuery; the source is
    // invalidated only by changes to links.
    return pagingSource(RoomSQLiteQuery.copyFrom(query), "links");
  }

  @Override
  public PagingSource<Integer, LinkEntity> getLinksPaged(String query) {
    // query goes to MATCH, so full-text syntax applies, e.g. kot* matches words starting with kot;
    // pinned links come first, then the newest. Both tables are watched.
    return pagingSource(DaoSupport.query("SELECT links.* FROM links JOIN links_fts ON links.rowid = links_fts.rowid WHERE links_fts MATCH ? AND links.sync_status != 'PENDING_DELETE' ORDER BY links.is_pinned DESC, links.created_at DESC", query), "links", "links_fts");
  }

  @Override
  public PagingSource<Integer, LinkEntity> getLinksForCollectionPaged(long collectionId) {
    // Watching collection_links as well makes adding or removing a link in the collection refresh
    // the list.
    return pagingSource(DaoSupport.query("SELECT links.* FROM links INNER JOIN collection_links ON links.id = collection_links.link_id WHERE collection_links.collection_id = ? AND links.sync_status != 'PENDING_DELETE' ORDER BY links.is_pinned DESC, links.created_at DESC", collectionId), "links", "collection_links");
  }

  @Override
  public Object getLinksForHealthCheck(long cutoff, int limit, Continuation<? super List<LinkEntity>> continuation) {
    // Cutoff and limit bind as longs. With a cutoff of 1000, a link last checked at 500 qualifies
    // and one checked at 1500 does not. NULL sorts first in SQLite's ascending order, so
    // never-checked rows lead, followed by the oldest checks. Rows under the note scheme and the
    // three excluded app paths are skipped.
    return query(5, continuation, "\n        SELECT * FROM links \n        WHERE url NOT LIKE 'note://%'\n        AND url NOT LIKE 'https://app.example/note/%'\n        AND url NOT LIKE 'https://app.example/config/%'\n        AND url NOT LIKE 'https://app.example/todo/%'\n        AND excluded_from_health_check = 0\n        AND (last_health_check < ? OR last_health_check IS NULL)\n        ORDER BY last_health_check ASC\n        LIMIT ?\n    ", cutoff, limit);
  }

  @Override
  public Object excludeFromHealthCheck(List<Integer> ids, Continuation<? super Unit> continuation) {
    return DaoSupport.execute(database, new LinkIdListTask(this, ids, 2), continuation);
  }

  @Override
  public Object updateHealthCheck(int id, LinkCheckStatus status, int failCount, long lastHealthCheck, Continuation continuation) {
    // Status, fail count and time are written together by the task for this id.
    return DaoSupport.execute(database, new LinkCheckStatusTask(this, status, failCount, lastHealthCheck, id), continuation);
  }

  @Override
  public Object updateContentInfo(int id, ContentType contentType, String siteName, long timestamp, Continuation continuation) {
    // Bound in this order, so the placeholders of SqlStatement 12 must take content type, site
    // name, time, then id; the content type goes in by name and a null site name as NULL.
    return DaoSupport.update(database, updateContentInfoStatement, continuation, contentType, siteName, timestamp, id);
  }

  @Override
  public Object updateTags(int id, List<String> tags, long timestamp, Continuation<? super Unit> continuation) {
    // The task writes the tags and the timestamp for this id.
    return DaoSupport.execute(database, new LinkTagsUpdateTask(this, tags, timestamp, id), continuation);
  }

  @Override
  public Object updateDescription(int id, String description, Continuation continuation) {
    // Description, then id, which must match the placeholder order of SqlStatement 30.
    return DaoSupport.update(database, updateDescriptionStatement, continuation, description, id);
  }

  @Override
  public Object countLinksByTag(String tag, Continuation continuation) {
    // The tag is matched wrapped in double quotes inside the stored text. For news the pattern is
    // %"news"%, so a stored newsletter tag does not match. Rows waiting to be deleted are not
    // counted.
    return query(4, continuation, "SELECT COUNT(*) FROM links WHERE tags LIKE ? AND sync_status != 'PENDING_DELETE'", "%\"" + tag + "\"%");
  }

  @Override
  public Flow<Integer> getTotalBookmarksCount() {
    // Counts all rows except those under the note scheme, whatever their check state.
    return observe(11, "SELECT COUNT(*) FROM links WHERE url NOT LIKE 'note://%'");
  }

  @Override
  public Flow<Integer> getTestedBookmarksCount() {
    // A last_health_check of 0 counts as never tested.
    return observe(12, "SELECT COUNT(*) FROM links WHERE url NOT LIKE 'note://%' AND last_health_check > 0");
  }

  @Override
  public Flow<Integer> getDeadLinksCount() {
    // Only the BROKEN status counts, whatever the fail count.
    return observe(13, "SELECT COUNT(*) FROM links WHERE link_check_status = 'BROKEN'");
  }

  @Override
  public Flow<Integer> getPendingLinksCount() {
    return observe(14, "SELECT COUNT(*) FROM links WHERE link_check_status = 'PENDING'");
  }

  @Override
  public Flow<Long> getLastHealthCheckTime() {
    // MAX over no rows gives NULL, hence the nullable Long until some link has been checked.
    return observe(15, "SELECT MAX(last_health_check) FROM links WHERE last_health_check > 0");
  }
}
