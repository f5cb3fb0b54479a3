package schema;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elnodor.data.local.database.ShaarliDatabase;

/**
 * Open delegate of ShaarliDatabase_Impl: creates the schema that the DAO code reads and writes.
 * The identity hash must match the one ShaarliDatabase_Impl hands to RoomOpenHelper.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
  /**
   * The plain tables that dropAllTables removes; room_master_table is not listed, so its row
   * survives a drop and is rewritten by the next create.
   */
  private static final String[] TABLES = {"links", "tags", "link_tag_cross_ref", "collections", "collection_links", "reading_reminders", "todos"};

  private final ShaarliDatabase database;

  public OpenCallback(ShaarliDatabase database) {
    // RoomOpenHelper compares this version with the one stored in the database file to decide
    // whether to create, migrate or just open.
    super(ShaarliDatabase.VERSION);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // id has no AUTOINCREMENT, so the caller supplies it; in SyncTest a link's local id is its
    // server id. The tags are also kept here as text, next to link_tag_cross_ref.
    db.execSQL("CREATE TABLE IF NOT EXISTS `links` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `local_modified_at` INTEGER NOT NULL, `thumbnail_url` TEXT, `reading_time_minutes` INTEGER, `content_type` TEXT NOT NULL, `site_name` TEXT, `excerpt` TEXT, `link_check_status` TEXT NOT NULL, `fail_count` INTEGER NOT NULL, `last_health_check` INTEGER NOT NULL, `excluded_from_health_check` INTEGER NOT NULL, `reader_content` TEXT, `reader_content_fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // An external-content index stores only the index itself and reads column values from links by
    // rowid. Every write to links must therefore be mirrored by the four triggers below, with
    // matching column lists.
    db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `links_fts` USING FTS4(`url` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `excerpt` TEXT, content=`links`)");
    // Runs before the row changes, because removing an entry from an external-content FTS4 index
    // reads the old values from links to find the tokens to drop.
    db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_links_fts_BEFORE_UPDATE BEFORE UPDATE ON `links` BEGIN DELETE FROM `links_fts` WHERE `docid`=OLD.`rowid`; END");
    db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_links_fts_BEFORE_DELETE BEFORE DELETE ON `links` BEGIN DELETE FROM `links_fts` WHERE `docid`=OLD.`rowid`; END");
    // Re-indexes the row with its new values. Together with the BEFORE UPDATE trigger, an update
    // becomes a delete plus an insert in the index.
    db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_links_fts_AFTER_UPDATE AFTER UPDATE ON `links` BEGIN INSERT INTO `links_fts`(`docid`, `url`, `title`, `description`, `tags`, `excerpt`) VALUES (NEW.`rowid`, NEW.`url`, NEW.`title`, NEW.`description`, NEW.`tags`, NEW.`excerpt`); END");
    db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_links_fts_AFTER_INSERT AFTER INSERT ON `links` BEGIN INSERT INTO `links_fts`(`docid`, `url`, `title`, `description`, `tags`, `excerpt`) VALUES (NEW.`rowid`, NEW.`url`, NEW.`title`, NEW.`description`, NEW.`tags`, NEW.`excerpt`); END");
    db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`name` TEXT NOT NULL, `occurrences` INTEGER NOT NULL, `last_used_at` INTEGER NOT NULL, `color` INTEGER, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`name`))");
    // The composite key keeps one row per link and tag pair. No foreign keys are declared, so
    // these rows stay when their link is deleted unless the caller removes them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `link_tag_cross_ref` (`link_id` INTEGER NOT NULL, `tag_name` TEXT NOT NULL, PRIMARY KEY(`link_id`, `tag_name`))");
    // AUTOINCREMENT keeps ids from being reused after a collection is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `icon` TEXT NOT NULL, `color` INTEGER, `is_smart` INTEGER NOT NULL, `query` TEXT, `sort_order` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `collection_links` (`collection_id` INTEGER NOT NULL, `link_id` INTEGER NOT NULL, PRIMARY KEY(`collection_id`, `link_id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `reading_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link_id` INTEGER NOT NULL, `remind_at` INTEGER NOT NULL, `repeat_interval` TEXT NOT NULL, `is_dismissed` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `todos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shaarli_link_url` TEXT NOT NULL, `content` TEXT NOT NULL, `is_done` INTEGER NOT NULL, `due_date` INTEGER, `start_date` INTEGER, `repeat_mode` TEXT, `priority` TEXT, `tags` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, `group_name` TEXT, `subtasks` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row when the tables are created again.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a77d5257e0e1717bb3899da878237658')");
  }

  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    // The FTS table is dropped on its own, before the tables it indexes.
    db.execSQL("DROP TABLE IF EXISTS `links_fts`");
    for (String table : TABLES) {
      db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // Forwards every open, whether after creation or after migration, to the database object.
    database.onDatabaseOpened(db);
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
