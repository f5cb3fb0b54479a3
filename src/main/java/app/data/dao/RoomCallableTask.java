package app.data.dao;

import android.database.Cursor;

import com.elnodor.data.local.entity.CollectionLinkCrossRef;
import com.elnodor.data.local.entity.LinkEntity;
import com.elnodor.data.local.entity.ReadingReminderEntity;
import com.elnodor.data.local.entity.TagEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import ai.config.LinkLoader;
import ai.config.MappedItem;
import kotlin.Unit;
import messages.AiMessageFactory;
import model.HealthStatus2;
import model.LinkSettings;
import model.ReaderContent;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomCallableTask implements Callable {
    /**
     * Selects the branch in both call and finalize. It must agree with the runtime types of owner
     * and arg, or the casts throw ClassCastException.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object arg;

    public RoomCallableTask(int caseIndex, Object owner, Object arg) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                CollectionDaoImpl dao = (CollectionDaoImpl) this.owner;
                RoomDatabase connection = dao.database;
                connection.beginTransaction();
                try {
                    CollectionLinkCrossRef entity = (CollectionLinkCrossRef) this.arg;
                    dao.insertLinkAdapter.insert(entity);
                    connection.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection.endTransaction();
                }

            case 1:
                LinkDaoImpl dao1 = (LinkDaoImpl) this.owner;
                // The query comes from the caller and is not released here. Each row is mapped by
                // the DAO's cursorToLinkEntity, and the list is sized from the row count, so it is
                // empty when no row matches.
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.arg;
                Cursor cursor = DBUtil.query(dao1.database, query, false);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LinkEntity link = LinkDaoImpl.cursorToLinkEntity(dao1, cursor);
                        list.add(link);
                    }
                    return list;
                } finally {
                    cursor.close();
                }

            case 2:
                ReminderDaoImpl dao2 = (ReminderDaoImpl) this.owner;
                RoomDatabase connection2 = dao2.database;
                connection2.beginTransaction();
                try {
                    ReadingReminderEntity reminder = (ReadingReminderEntity) this.arg;
                    // insertAndReturnId yields the new row id as a Long, and that id becomes the
                    // Callable's result instead of Unit.
                    Long id = dao2.insertAdapter.insertAndReturnId(reminder);
                    connection2.setTransactionSuccessful();
                    return id;
                } finally {
                    connection2.endTransaction();
                }

            case 3:
                TagDaoImpl dao3 = (TagDaoImpl) this.owner;
                SharedSQLiteStatement tagStatement = dao3.decrementStatement;
                RoomDatabase connection3 = dao3.database;
                // The shared statement is acquired and bound before the try, then released in the
                // outer finally, so it is returned even if the update or the transaction fails.
                SupportSQLiteStatement stmt = tagStatement.acquire();
                stmt.bindString(1, (String) this.arg);

                try {
                    connection3.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        connection3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        connection3.endTransaction();
                    }
                } finally {
                    tagStatement.release(stmt);
                }

            case 4:
                TagDaoImpl dao4 = (TagDaoImpl) this.owner;
                RoomDatabase connection4 = dao4.database;
                connection4.beginTransaction();
                try {
                    TagEntity tag = (TagEntity) this.arg;
                    dao4.insertAdapter.insert(tag);
                    connection4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection4.endTransaction();
                }

            case 5:
                TagDaoImpl dao5 = (TagDaoImpl) this.owner;
                RoomDatabase connection5 = dao5.database;
                connection5.beginTransaction();
                try {
                    // Unlike case 4, arg here is an ArrayList of tags passed to the same insertion
                    // adapter in one call. All the inserts share one transaction and roll back
                    // together.
                    ArrayList tags = (ArrayList) this.arg;
                    dao5.insertAdapter.insert(tags);
                    connection5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection5.endTransaction();
                }

            case 6:
                TodoDaoImpl dao6 = (TodoDaoImpl) this.owner;
                SharedSQLiteStatement todoStatement = dao6.clearAdapter;
                RoomDatabase connection6 = dao6.database;
                SupportSQLiteStatement stmt2 = todoStatement.acquire();
                stmt2.bindLong(1, 1);
                stmt2.bindString(2, (String) this.arg);

                try {
                    connection6.beginTransaction();
                    try {
                        stmt2.executeUpdateDelete();
                        connection6.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        connection6.endTransaction();
                    }
                } finally {
                    todoStatement.release(stmt2);
                }

            default:
                // Every index not matched above lands here, so owner must be a LinkLoader and arg
                // a RoomSQLiteQuery. call treats every index from 7 up the same way, but finalize
                // releases the query only for 7.
                LinkLoader loader = (LinkLoader) this.owner;
                RoomDatabase connection7 = loader.database;
                // The read and both passes over the cursor run inside one transaction, which is
                // committed only after every row has been mapped.
                connection7.beginTransaction();
                try {
                    RoomSQLiteQuery queryArg = (RoomSQLiteQuery) this.arg;
                    Cursor cursor2 = DBUtil.query(connection7, queryArg, true);
                    try {
                        HashMap tagsByLinkId = new HashMap();
                        HashMap remindersByLinkId = new HashMap();

                        // First pass only registers the keys of the related lists
                        while (cursor2.moveToNext()) {
                            // Column 0 holds the link id used as the map key. A null id becomes a
                            // null key, which HashMap accepts. Each distinct id gets one empty
                            // list in each map, and a repeated id reuses the list already stored.
                            String linkId = cursor2.getString(0);
                            ArrayList tagList = (ArrayList) tagsByLinkId.get(linkId);
                            if (tagList == null) {
                                tagList = new ArrayList();
                                tagsByLinkId.put(linkId, tagList);
                            }
                            String linkId2 = cursor2.getString(0);
                            ArrayList reminderList = (ArrayList) remindersByLinkId.get(linkId2);
                            if (reminderList == null) {
                                reminderList = new ArrayList();
                                remindersByLinkId.put(linkId2, reminderList);
                            }
                        }

                        // Rewinds to before the first row so the second loop starts again from row
                        // 0. Without it, moveToNext would return false at once and no items would
                        // be built.
                        cursor2.moveToPosition(-1);
                        // The maps reach the loader before any item is built, and each MappedItem
                        // below takes its lists from these same maps.
                        loader.setTagsByLinkId(tagsByLinkId);
                        loader.setRemindersByLinkId(remindersByLinkId);
                        ArrayList items = new ArrayList(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            String itemId;
                            if (cursor2.isNull(0)) {
                                itemId = null;
                            } else {
                                itemId = cursor2.getString(0);
                            }

                            int healthStatusInt = cursor2.getInt(1);
                            // The stored int is converted to a HealthStatus2 by AiMessageFactory.
                            // The blob in column 2 is passed to ReaderContent.fromBytes even when
                            // it is null.
                            HealthStatus2 healthStatus = AiMessageFactory.toHealthStatus(healthStatusInt);
                            byte[] contentBlob;
                            if (cursor2.isNull(2)) {
                                contentBlob = null;
                            } else {
                                contentBlob = cursor2.getBlob(2);
                            }

                            ReaderContent readerContent = ReaderContent.fromBytes(contentBlob);
                            int failCount = cursor2.getInt(3);
                            int retryCount = cursor2.getInt(4);
                            long lastVisitedAt = cursor2.getLong(13);
                            long lastSyncedAt = cursor2.getLong(14);
                            long linkState = cursor2.getLong(15);
                            int syncStateInt = cursor2.getInt(16);
                            int syncMode = AiMessageFactory.toLinkState(syncStateInt);
                            long excludeFromSync = cursor2.getLong(17);
                            long lastFetchedAt = cursor2.getLong(18);
                            int pendingCount = cursor2.getInt(19);
                            long clearPendingAt = cursor2.getLong(20);
                            int versionValue = cursor2.getInt(21);
                            // Columns 5 to 12 feed LinkSettings: a mode converted by toSyncMode,
                            // four flags where any non-zero int counts as true, two longs, and a
                            // tag set decoded from the blob in column 12.
                            int settingsModeInt = cursor2.getInt(5);
                            int settingsMode = AiMessageFactory.toSyncMode(settingsModeInt);
                            boolean isArchived = cursor2.getInt(6) != 0;
                            boolean isPrivate = cursor2.getInt(7) != 0;
                            boolean isExcluded = cursor2.getInt(8) != 0;
                            boolean isDeleted = cursor2.getInt(9) != 0;
                            long createdAt = cursor2.getLong(10);
                            long modifiedAt = cursor2.getLong(11);
                            byte[] tagBlob = null;
                            if (!cursor2.isNull(12)) {
                                tagBlob = cursor2.getBlob(12);
                            }

                            LinkedHashSet tagSet = AiMessageFactory.toTagSet(tagBlob);
                            LinkSettings settings = new LinkSettings(
                                    settingsMode,
                                    isArchived,
                                    isPrivate,
                                    isExcluded,
                                    isDeleted,
                                    createdAt,
                                    modifiedAt,
                                    tagSet
                            );

                            // Looks the id up again from column 0. When the id is missing from the
                            // map, a fresh list is used, and the maps do not hold that list.
                            ArrayList tags = (ArrayList) tagsByLinkId.get(cursor2.getString(0));
                            if (tags == null) {
                                tags = new ArrayList();
                            }

                            ArrayList reminders = (ArrayList) remindersByLinkId.get(cursor2.getString(0));
                            if (reminders == null) {
                                reminders = new ArrayList();
                            }

                            // The argument order differs from the column order. For example,
                            // failCount from column 3 is the 8th argument and retryCount from
                            // column 4 is the 13th, so keep both in step when either changes.
                            MappedItem mappedItem = new MappedItem(
                                    itemId,
                                    healthStatus,
                                    readerContent,
                                    lastVisitedAt,
                                    lastSyncedAt,
                                    linkState,
                                    settings,
                                    failCount,
                                    syncMode,
                                    excludeFromSync,
                                    lastFetchedAt,
                                    pendingCount,
                                    retryCount,
                                    clearPendingAt,
                                    versionValue,
                                    tags,
                                    reminders
                            );
                            items.add(mappedItem);
                        }

                        // Commits only after the loop ends. An exception while mapping any row
                        // skips this call, and endTransaction then rolls back.
                        connection7.setTransactionSuccessful();
                        return items;
                    } finally {
                        cursor2.close();
                    }
                } finally {
                    connection7.endTransaction();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only index 7 releases its RoomSQLiteQuery. Every other index defers to Object.finalize,
        // including the larger indexes that also use the loader branch in call.
        switch (this.caseIndex) {
            case 7:
                // The pooled query goes back once this callable is collected
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.arg;
                query.release();
                return;
            default:
                super.finalize();
        }
    }
}
