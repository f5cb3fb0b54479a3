/*
 * Runs one prepared Room statement against the DAO's database and turns the result cursor into the
 * shape the kind number selects: a list of LinkEntity rows, a single LinkEntity or null, a list of
 * Integer values, an Integer count, or a Long that may be null. The kind is fixed at construction
 * and drives two switches: call() uses it to choose the reader, and finalize() uses it to decide
 * whether the statement is released when the object is collected. Every reader opens its cursor
 * through DBUtil.query and closes it in a finally block, so the cursor never outlives a call, even
 * when reading throws. Readers that also release the statement do so in that same finally block,
 * after the cursor closes; the others leave the statement to finalize.
 */
package app.data.dao;

import android.database.Cursor;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;
import com.elnodor.data.local.entity.ContentType;
import com.elnodor.data.local.entity.LinkCheckStatus;
import com.elnodor.data.local.entity.LinkEntity;
import com.elnodor.data.local.entity.SyncStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.media.DelegatingHolder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * The raw Callable, List and ArrayList types cause unchecked warnings, and overriding
 * Object.finalize, which is deprecated, causes the deprecation warning; both are silenced for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkQueryCallable implements Callable {
    // Values 0 to 14 each pick a named reader in call(), and any other value falls to the
    // nullable-long default. The same value must be handled consistently in finalize(): kind 7
    // runs queryCount, which does not release the statement, so finalize releases it.
    public final int kind;
    // The bound statement that every cursor is opened from. It belongs to this object, is read on
    // each call, and is released either by the reader or by finalize, depending on kind.
    public final RoomSQLiteQuery statement;
    // Only two of its fields are read: the database that the statement runs on and the converters
    // that decode the tags column.
    public final LinkDaoImpl dao;

    // Only stores the three arguments; the database is first touched in call().
    public LinkQueryCallable(LinkDaoImpl linkDaoImpl, RoomSQLiteQuery roomQuery, int i) {
        this.kind = i;
        this.dao = linkDaoImpl;
        this.statement = roomQuery;
    }

    // Queries that do not release their statement after the call release it here.
    @Override
    public void finalize() throws Throwable {
        // Releases the statement for exactly the kinds whose reader leaves it alive: 0, which
        // skips release in its list reader; 7 and 11 to 14, which run queryCount; and 15, which
        // reaches the default branch of call(). Kinds whose reader already releases in its finally
        // block fall to default here, so their statement is not released a second time.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 7:
                this.statement.release();
                return;
            case 11:
                this.statement.release();
                return;
            case 12:
                this.statement.release();
                return;
            case 13:
                this.statement.release();
                return;
            case 14:
                this.statement.release();
                return;
            case 15:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    // The statement is released in finalize().
    private final Object queryLinksWithoutRelease() {
        ShaarliDatabase_Impl database = this.dao.database;
        DelegatingHolder converters = this.dao.converters;
        Cursor query = DBUtil.query(database, this.statement, false);
        try {
            // Each column position is looked up by name on the open cursor, so the reader does not
            // depend on the column order in the SELECT. The same twenty-two names are resolved in
            // queryLinks and queryLink, so all three readers must change together if the table's
            // columns change.
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int urlIndex = CursorUtil.getColumnIndex(query, "url");
            int titleIndex = CursorUtil.getColumnIndex(query, "title");
            int descriptionIndex = CursorUtil.getColumnIndex(query, "description");
            int tagsIndex = CursorUtil.getColumnIndex(query, "tags");
            int isPrivateIndex = CursorUtil.getColumnIndex(query, "is_private");
            int isPinnedIndex = CursorUtil.getColumnIndex(query, "is_pinned");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updated_at");
            int syncStatusIndex = CursorUtil.getColumnIndex(query, "sync_status");
            int localModifiedAtIndex = CursorUtil.getColumnIndex(query, "local_modified_at");
            int thumbnailUrlIndex = CursorUtil.getColumnIndex(query, "thumbnail_url");
            int readingTimeMinutesIndex = CursorUtil.getColumnIndex(query, "reading_time_minutes");
            int contentTypeIndex = CursorUtil.getColumnIndex(query, "content_type");
            int siteNameIndex = CursorUtil.getColumnIndex(query, "site_name");
            int excerptIndex = CursorUtil.getColumnIndex(query, "excerpt");
            int linkCheckStatusIndex = CursorUtil.getColumnIndex(query, "link_check_status");
            int failCountIndex = CursorUtil.getColumnIndex(query, "fail_count");
            int lastHealthCheckIndex = CursorUtil.getColumnIndex(query, "last_health_check");
            int excludedFromHealthCheckIndex = CursorUtil.getColumnIndex(query, "excluded_from_health_check");
            int readerContentIndex = CursorUtil.getColumnIndex(query, "reader_content");
            int readerContentFetchedAtIndex = CursorUtil.getColumnIndex(query, "reader_content_fetched_at");
            // getCount gives the number of result rows, so the list is created with that capacity.
            // For 40 matching links the list holds 40 entries without growing. With no rows the
            // loop never runs and an empty list, not null, is returned.
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String url = query.getString(urlIndex);
                String title = query.getString(titleIndex);
                String description = query.getString(descriptionIndex);
                // The tags column is read as one string, and the converters turn it into a List.
                List tags = converters.decodeStringList(query.getString(tagsIndex));
                // Flags are stored as integers, and any nonzero value counts as true: 1 and 2 both
                // give true, and only 0 gives false. The same rule applies to is_pinned and
                // excluded_from_health_check.
                boolean isPrivate = query.getInt(isPrivateIndex) != 0;
                boolean isPinned = query.getInt(isPinnedIndex) != 0;
                long createdAt = query.getLong(createdAtIndex);
                long updatedAt = query.getLong(updatedAtIndex);
                // sync_status, content_type and link_check_status are stored as text and mapped to
                // their enums by static parsers on DelegatingHolder and LinkDaoImpl.
                SyncStatus syncStatus = DelegatingHolder.parseSyncStatus(query.getString(syncStatusIndex));
                long localModifiedAt = query.getLong(localModifiedAtIndex);
                // Only the optional columns thumbnail_url, reading_time_minutes, site_name,
                // excerpt and reader_content are checked with isNull, so a SQL NULL in them
                // becomes a Java null.
                String thumbnailUrl = query.isNull(thumbnailUrlIndex) ? null : query.getString(thumbnailUrlIndex);
                // Boxed as Integer so that an absent value stays null instead of becoming a
                // number; a stored 5 yields Integer 5.
                Integer readingTimeMinutes = query.isNull(readingTimeMinutesIndex) ? null : Integer.valueOf(query.getInt(readingTimeMinutesIndex));
                ContentType contentType = DelegatingHolder.parseContentType(query.getString(contentTypeIndex));
                String siteName = query.isNull(siteNameIndex) ? null : query.getString(siteNameIndex);
                String excerpt = query.isNull(excerptIndex) ? null : query.getString(excerptIndex);
                LinkCheckStatus linkCheckStatus = LinkDaoImpl.stringToLinkCheckStatus(query.getString(linkCheckStatusIndex));
                int failCount = query.getInt(failCountIndex);
                long lastHealthCheck = query.getLong(lastHealthCheckIndex);
                boolean excludedFromHealthCheck = query.getInt(excludedFromHealthCheckIndex) != 0;
                String readerContent = query.isNull(readerContentIndex) ? null : query.getString(readerContentIndex);
                long readerContentFetchedAt = query.getLong(readerContentFetchedAtIndex);
                // The arguments follow the order in which the columns are fetched above. Swapping
                // two arguments of the same type, such as createdAt and updatedAt, would still
                // compile but would store the wrong values.
                arrayList.add(new LinkEntity(id, url, title, description, tags, isPrivate, isPinned, createdAt, updatedAt, syncStatus, localModifiedAt, thumbnailUrl, readingTimeMinutes, contentType, siteName, excerpt, linkCheckStatus, failCount, lastHealthCheck, excludedFromHealthCheck, readerContent, readerContentFetchedAt));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here, so the statement stays usable for another call.
            query.close();
        }
    }

    // Same row mapping as queryLinksWithoutRelease, except that the statement is released once the
    // cursor closes, whether reading succeeded or threw.
    private final Object queryLinks() {
        ShaarliDatabase_Impl database = this.dao.database;
        DelegatingHolder converters = this.dao.converters;
        RoomSQLiteQuery roomQuery = this.statement;
        Cursor query = DBUtil.query(database, roomQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int urlIndex = CursorUtil.getColumnIndex(query, "url");
            int titleIndex = CursorUtil.getColumnIndex(query, "title");
            int descriptionIndex = CursorUtil.getColumnIndex(query, "description");
            int tagsIndex = CursorUtil.getColumnIndex(query, "tags");
            int isPrivateIndex = CursorUtil.getColumnIndex(query, "is_private");
            int isPinnedIndex = CursorUtil.getColumnIndex(query, "is_pinned");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updated_at");
            int syncStatusIndex = CursorUtil.getColumnIndex(query, "sync_status");
            int localModifiedAtIndex = CursorUtil.getColumnIndex(query, "local_modified_at");
            int thumbnailUrlIndex = CursorUtil.getColumnIndex(query, "thumbnail_url");
            int readingTimeMinutesIndex = CursorUtil.getColumnIndex(query, "reading_time_minutes");
            int contentTypeIndex = CursorUtil.getColumnIndex(query, "content_type");
            int siteNameIndex = CursorUtil.getColumnIndex(query, "site_name");
            int excerptIndex = CursorUtil.getColumnIndex(query, "excerpt");
            int linkCheckStatusIndex = CursorUtil.getColumnIndex(query, "link_check_status");
            int failCountIndex = CursorUtil.getColumnIndex(query, "fail_count");
            int lastHealthCheckIndex = CursorUtil.getColumnIndex(query, "last_health_check");
            int excludedFromHealthCheckIndex = CursorUtil.getColumnIndex(query, "excluded_from_health_check");
            int readerContentIndex = CursorUtil.getColumnIndex(query, "reader_content");
            int readerContentFetchedAtIndex = CursorUtil.getColumnIndex(query, "reader_content_fetched_at");
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String url = query.getString(urlIndex);
                String title = query.getString(titleIndex);
                String description = query.getString(descriptionIndex);
                List tags = converters.decodeStringList(query.getString(tagsIndex));
                boolean isPrivate = query.getInt(isPrivateIndex) != 0;
                boolean isPinned = query.getInt(isPinnedIndex) != 0;
                long createdAt = query.getLong(createdAtIndex);
                long updatedAt = query.getLong(updatedAtIndex);
                SyncStatus syncStatus = DelegatingHolder.parseSyncStatus(query.getString(syncStatusIndex));
                long localModifiedAt = query.getLong(localModifiedAtIndex);
                String thumbnailUrl = query.isNull(thumbnailUrlIndex) ? null : query.getString(thumbnailUrlIndex);
                Integer readingTimeMinutes = query.isNull(readingTimeMinutesIndex) ? null : Integer.valueOf(query.getInt(readingTimeMinutesIndex));
                ContentType contentType = DelegatingHolder.parseContentType(query.getString(contentTypeIndex));
                String siteName = query.isNull(siteNameIndex) ? null : query.getString(siteNameIndex);
                String excerpt = query.isNull(excerptIndex) ? null : query.getString(excerptIndex);
                LinkCheckStatus linkCheckStatus = LinkDaoImpl.stringToLinkCheckStatus(query.getString(linkCheckStatusIndex));
                int failCount = query.getInt(failCountIndex);
                long lastHealthCheck = query.getLong(lastHealthCheckIndex);
                boolean excludedFromHealthCheck = query.getInt(excludedFromHealthCheckIndex) != 0;
                String readerContent = query.isNull(readerContentIndex) ? null : query.getString(readerContentIndex);
                long readerContentFetchedAt = query.getLong(readerContentFetchedAtIndex);
                arrayList.add(new LinkEntity(id, url, title, description, tags, isPrivate, isPinned, createdAt, updatedAt, syncStatus, localModifiedAt, thumbnailUrl, readingTimeMinutes, contentType, siteName, excerpt, linkCheckStatus, failCount, lastHealthCheck, excludedFromHealthCheck, readerContent, readerContentFetchedAt));
            }
            return arrayList;
        } finally {
            query.close();
            // Release follows close, so the statement is never released while its cursor is still
            // open.
            roomQuery.release();
        }
    }

    // Reads at most one LinkEntity. moveToFirst positions on the first row and later rows are
    // ignored, so a query matching three links returns the first in result order. With no rows the
    // result is null, and the statement is released in both cases.
    private final Object queryLink() {
        ShaarliDatabase_Impl database = this.dao.database;
        DelegatingHolder converters = this.dao.converters;
        RoomSQLiteQuery roomQuery = this.statement;
        Cursor query = DBUtil.query(database, roomQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int urlIndex = CursorUtil.getColumnIndex(query, "url");
            int titleIndex = CursorUtil.getColumnIndex(query, "title");
            int descriptionIndex = CursorUtil.getColumnIndex(query, "description");
            int tagsIndex = CursorUtil.getColumnIndex(query, "tags");
            int isPrivateIndex = CursorUtil.getColumnIndex(query, "is_private");
            int isPinnedIndex = CursorUtil.getColumnIndex(query, "is_pinned");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updated_at");
            int syncStatusIndex = CursorUtil.getColumnIndex(query, "sync_status");
            int localModifiedAtIndex = CursorUtil.getColumnIndex(query, "local_modified_at");
            int thumbnailUrlIndex = CursorUtil.getColumnIndex(query, "thumbnail_url");
            int readingTimeMinutesIndex = CursorUtil.getColumnIndex(query, "reading_time_minutes");
            int contentTypeIndex = CursorUtil.getColumnIndex(query, "content_type");
            int siteNameIndex = CursorUtil.getColumnIndex(query, "site_name");
            int excerptIndex = CursorUtil.getColumnIndex(query, "excerpt");
            int linkCheckStatusIndex = CursorUtil.getColumnIndex(query, "link_check_status");
            int failCountIndex = CursorUtil.getColumnIndex(query, "fail_count");
            int lastHealthCheckIndex = CursorUtil.getColumnIndex(query, "last_health_check");
            int excludedFromHealthCheckIndex = CursorUtil.getColumnIndex(query, "excluded_from_health_check");
            int readerContentIndex = CursorUtil.getColumnIndex(query, "reader_content");
            int readerContentFetchedAtIndex = CursorUtil.getColumnIndex(query, "reader_content_fetched_at");
            LinkEntity linkEntity = null;
            if (query.moveToFirst()) {
                int id = query.getInt(idIndex);
                String url = query.getString(urlIndex);
                String title = query.getString(titleIndex);
                String description = query.getString(descriptionIndex);
                List tags = converters.decodeStringList(query.getString(tagsIndex));
                boolean isPrivate = query.getInt(isPrivateIndex) != 0;
                boolean isPinned = query.getInt(isPinnedIndex) != 0;
                long createdAt = query.getLong(createdAtIndex);
                long updatedAt = query.getLong(updatedAtIndex);
                SyncStatus syncStatus = DelegatingHolder.parseSyncStatus(query.getString(syncStatusIndex));
                long localModifiedAt = query.getLong(localModifiedAtIndex);
                String thumbnailUrl = query.isNull(thumbnailUrlIndex) ? null : query.getString(thumbnailUrlIndex);
                Integer readingTimeMinutes = query.isNull(readingTimeMinutesIndex) ? null : Integer.valueOf(query.getInt(readingTimeMinutesIndex));
                // Same field mapping as the list readers, but the later columns are decoded inline
                // as constructor arguments: content type, site name, excerpt, link check status,
                // fail count, last health check, excluded flag, reader content, then fetched-at
                // time.
                linkEntity = new LinkEntity(id, url, title, description, tags, isPrivate, isPinned, createdAt, updatedAt, syncStatus, localModifiedAt, thumbnailUrl, readingTimeMinutes, DelegatingHolder.parseContentType(query.getString(contentTypeIndex)), query.isNull(siteNameIndex) ? null : query.getString(siteNameIndex), query.isNull(excerptIndex) ? null : query.getString(excerptIndex), LinkDaoImpl.stringToLinkCheckStatus(query.getString(linkCheckStatusIndex)), query.getInt(failCountIndex), query.getLong(lastHealthCheckIndex), query.getInt(excludedFromHealthCheckIndex) != 0, query.isNull(readerContentIndex) ? null : query.getString(readerContentIndex), query.getLong(readerContentFetchedAtIndex));
            }
            return linkEntity;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    // Collects column 0 of every row as a boxed Integer. Rows holding 4, 9 and 12 give [4, 9, 12],
    // and no rows give an empty list. The statement is released afterwards.
    private final Object queryIntList() {
        ShaarliDatabase_Impl database = this.dao.database;
        RoomSQLiteQuery roomQuery = this.statement;
        Cursor query = DBUtil.query(database, roomQuery, false);
        try {
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                arrayList.add(Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    // Used by kinds 4 and 9; the statement is released after the single read.
    private final Object queryCountAndRelease() {
        ShaarliDatabase_Impl database = this.dao.database;
        RoomSQLiteQuery roomQuery = this.statement;
        Cursor query = DBUtil.query(database, roomQuery, false);
        try {
            // A first row holding 17 gives Integer 17. An empty result gives 0, so the caller
            // cannot tell zero rows apart from a stored 0.
            return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    // The statement is released in finalize().
    private final Object queryCount() {
        // Same read as queryCountAndRelease, but without releasing the statement, so kinds 7 and
        // 11 to 14 can run call() more than once.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false);
        try {
            return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
        } finally {
            query.close();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Several kinds share a reader; they differ only in the statement the DAO binds, not in
        // how the cursor is read.
        switch (this.kind) {
            case 0:
                return queryLinksWithoutRelease();
            case 1:
                return queryLink();
            case 2:
                return queryLinks();
            case 3:
                return queryLink();
            case 4:
                return queryCountAndRelease();
            case 5:
                return queryLinks();
            case 6:
                return queryLinks();
            case 7:
                return queryCount();
            case 8:
                return queryIntList();
            case 9:
                return queryCountAndRelease();
            case 10:
                return queryLinks();
            case 11:
                return queryCount();
            case 12:
                return queryCount();
            case 13:
                return queryCount();
            case 14:
                return queryCount();
            default:
                // Reached by kind 15 and any unlisted value. This branch does not release the
                // statement, and finalize releases it for kind 15.
                Cursor query = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Returns null both for an empty result and for a first row whose column 0 is
                    // SQL NULL, while a stored 0 comes back as Long 0. The isNull check is what
                    // keeps these apart, since getLong alone cannot return null.
                    return (query.moveToFirst() && !query.isNull(0)) ? Long.valueOf(query.getLong(0)) : null;
                } finally {
                    query.close();
                }
        }
    }
}
