/*
 * Obtains one ShaarliDatabase through its getInstance factory and takes every DAO from that same
 * instance, so all DAOs share one database. Every provider is singleton scoped, so Dagger calls
 * each accessor at most once per component.
 */
package com.elnodor.core.di

import android.content.Context
import com.elnodor.data.local.database.ShaarliDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.data.dao.CollectionDao
import app.data.dao.LinkDao
import app.data.dao.ReminderDao
import app.data.dao.TagDao
import app.data.dao.TodoDao

/**
 * Dagger module providing the local database and its DAOs.
 */
@Module
object DatabaseModule {

    /**
     * Provides the [ShaarliDatabase] singleton.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): ShaarliDatabase {
        // Delegates creation to the database's own factory, passing the injected Context.
        return ShaarliDatabase.getInstance(context)
    }

    /**
     * Asking for LinkDao triggers creation of the database first, since this provider depends on
     * it.
     */
    @Provides
    @Singleton
    fun provideLinkDao(database: ShaarliDatabase): LinkDao = database.linkDao()

    @Provides
    @Singleton
    fun provideTagDao(database: ShaarliDatabase): TagDao = database.contentDao()

    @Provides
    @Singleton
    fun provideCollectionDao(database: ShaarliDatabase): CollectionDao = database.collectionDao()

    @Provides
    @Singleton
    fun provideReminderDao(database: ShaarliDatabase): ReminderDao = database.collectionLinkDao()

    @Provides
    @Singleton
    fun provideTodoDao(database: ShaarliDatabase): TodoDao = database.linkCheckDao()
}
