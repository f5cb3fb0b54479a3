/*
 * Room implementation of ShaarliDatabase that tells Room how to open the SQLite file and which
 * tables to watch for changes. It also reports that no type converters, auto-migration specs or
 * auto-migrations are required. Each of the five DAO accessors builds its Impl lazily on first
 * use, passing this database, and returns that same object on later calls.
 */
package com.elnodor.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.OpenCallback;

import app.data.dao.CollectionDao;
import app.data.dao.CollectionDaoImpl;
import app.data.dao.LinkDao;
import app.data.dao.LinkDaoImpl;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDaoImpl;
import app.data.dao.TagDao;
import app.data.dao.TagDaoImpl;
import app.data.dao.TodoDao;
import app.data.dao.TodoDaoImpl;

public final class ShaarliDatabase_Impl extends ShaarliDatabase {
  /**
   * Each DAO field stays null until its accessor first runs; volatile lets the unlocked null check
   * see an instance fully built by another thread.
   */
  public volatile LinkDaoImpl linkDaoImpl;

  public volatile TagDaoImpl tagDaoImpl;

  public volatile CollectionDaoImpl collectionDao2Impl;

  public volatile ReminderDaoImpl reminderDaoImpl;

  public volatile TodoDaoImpl todoDao2Impl;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Wraps the Room configuration and an OpenCallback bound to this database; the two fixed
    // strings are passed to RoomOpenHelper unchanged.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new OpenCallback(this), "a77d5257e0e1717bb3899da878237658", "6ad2ef46168cc028c600cdf4e08c9eb1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The concrete helper comes from the SupportSQLiteOpenHelper factory that the configuration
    // carries.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Marks links_fts as a shadow of links, so a write to the full-text table reaches observers as
    // a change to links.
    _shadowTablesMap.put("links_fts", "links");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All eight tables observers may subscribe to; the empty view map means no view depends on
    // them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "links", "links_fts", "tags", "link_tag_cross_ref", "collections", "collection_links", "reading_reminders", "todos");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One shared empty list stands for every DAO, so none of the five needs a type converter.
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(LinkDao.class, _noConverters);
    _typeConvertersMap.put(TagDao.class, _noConverters);
    _typeConvertersMap.put(CollectionDao.class, _noConverters);
    _typeConvertersMap.put(ReminderDao.class, _noConverters);
    _typeConvertersMap.put(TodoDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new empty list on each call, so Room applies no auto-migrations.
    return new ArrayList<Migration>();
  }

  @Override
  public final LinkDao linkDao() {
    // Fast path without locking once the DAO exists.
    if (linkDaoImpl != null) {
      return linkDaoImpl;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads that both saw null still create only one
        // LinkDaoImpl.
        if(linkDaoImpl == null) {
          linkDaoImpl = new LinkDaoImpl(this);
        }
        return linkDaoImpl;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as linkDao, for TagDaoImpl.
   */
  @Override
  public final TagDao contentDao() {
    if (tagDaoImpl != null) {
      return tagDaoImpl;
    } else {
      synchronized(this) {
        if(tagDaoImpl == null) {
          tagDaoImpl = new TagDaoImpl(this);
        }
        return tagDaoImpl;
      }
    }
  }

  /**
   * Same lazy, double-checked creation, for CollectionDaoImpl.
   */
  @Override
  public final CollectionDao collectionDao() {
    if (collectionDao2Impl != null) {
      return collectionDao2Impl;
    } else {
      synchronized(this) {
        if(collectionDao2Impl == null) {
          collectionDao2Impl = new CollectionDaoImpl(this);
        }
        return collectionDao2Impl;
      }
    }
  }

  /**
   * Same lazy, double-checked creation, for ReminderDaoImpl.
   */
  @Override
  public final ReminderDao collectionLinkDao() {
    if (reminderDaoImpl != null) {
      return reminderDaoImpl;
    } else {
      synchronized(this) {
        if(reminderDaoImpl == null) {
          reminderDaoImpl = new ReminderDaoImpl(this);
        }
        return reminderDaoImpl;
      }
    }
  }

  @Override
  public final TodoDao linkCheckDao() {
    if (todoDao2Impl != null) {
      return todoDao2Impl;
    } else {
      synchronized(this) {
        if(todoDao2Impl == null) {
          todoDao2Impl = new TodoDaoImpl(this);
        }
        return todoDao2Impl;
      }
    }
  }
}
