/*
 * Supplies the SQL text for the shared write statements the DAOs use, one text per instance,
 * chosen by the classId fixed at construction. SharedSQLiteStatement calls createQuery() when it
 * compiles the statement. The DAO callables then bind values to the ? placeholders in the order
 * they appear.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatement extends SharedSQLiteStatement {
    // Selects which SQL text d() returns
    public final int classId;

    /**
     * classId never changes, so each instance always compiles the same single statement.
     */
    public SqlStatement(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM collections WHERE id = ?";
            case 1:
                return "UPDATE collections SET sort_order = ? WHERE id = ?";
            case 2:
                return "DELETE FROM collection_links WHERE collection_id = ? AND link_id = ?";
            case 3:
                return "DELETE FROM collection_links WHERE collection_id = ?";
            case 4:
                // Case 4 only marks a link as PENDING_DELETE. Case 5 later removes every row
                // carrying that mark.
                return "UPDATE links SET sync_status = 'PENDING_DELETE' WHERE id = ?";
            case 5:
                return "DELETE FROM links WHERE sync_status = 'PENDING_DELETE'";
            case 6:
                return "DELETE FROM links";
            case 7:
                return "UPDATE links SET excluded_from_health_check = ? WHERE id = ?";
            case 8:
                return "UPDATE links SET link_check_status = ?, fail_count = ?, last_health_check = ? WHERE id = ?";
            case 9:
                return "UPDATE links SET sync_status = ? WHERE id = ?";
            case 10:
                // The SQL sets SYNCED itself, so only local_modified_at and id are bound, in that
                // order.
                return "UPDATE links SET sync_status = 'SYNCED', local_modified_at = ? WHERE id = ?";
            case 11:
                return "UPDATE links SET is_pinned = ?, sync_status = ?, local_modified_at = ? WHERE id = ?";
            case 12:
                return "UPDATE links SET content_type = ?, site_name = ?, local_modified_at = ? WHERE id = ?";
            case 13:
                return "UPDATE links SET tags = ?, sync_status = 'PENDING_UPDATE', local_modified_at = ? WHERE id = ?";
            case 14:
                return "DELETE FROM links WHERE id = ?";
            case 15:
                return "UPDATE reading_reminders SET is_dismissed = 1 WHERE id = ?";
            case 16:
                // Binds remind_at as parameter 1 and id as parameter 2, matching
                // ReminderTimeUpdateCallable.
                return "UPDATE reading_reminders SET remind_at = ? WHERE id = ?";
            case 17:
                return "DELETE FROM reading_reminders WHERE id = ?";
            case 18:
                return "DELETE FROM reading_reminders WHERE link_id = ?";
            case 19:
                // The increment happens inside SQLite, so the old count never has to be read
                // first. last_used_at is parameter 1 and name is parameter 2.
                return "UPDATE tags SET occurrences = occurrences + 1, last_used_at = ? WHERE name = ?";
            case 20:
                return "UPDATE tags SET occurrences = occurrences - 1 WHERE name = ?";
            case 21:
                return "UPDATE tags SET is_favorite = ? WHERE name = ?";
            case 22:
                return "DELETE FROM tags WHERE name = ?";
            case 23:
                return "DELETE FROM tags";
            case 24:
                return "DELETE FROM todos";
            case 25:
                return "DELETE FROM todos WHERE id = ?";
            case 26:
                return "UPDATE todos SET is_done = ?, is_synced = ? WHERE id = ?";
            case 27:
                return "UPDATE todos SET due_date = ?, is_synced = ? WHERE id = ?";
            case 28:
                return "UPDATE todos SET is_synced = ? WHERE id = ?";
            case 30:
                return "UPDATE links SET description = ? WHERE id = ?";
            case 31:
                return "DELETE FROM todos WHERE shaarli_link_url = ?";
            // There is no case for 29, so 29, any value above 31 and all negatives return this
            // text.
            default:
                return "UPDATE todos SET is_synced = ? WHERE shaarli_link_url = ?";
        }
    }
}
