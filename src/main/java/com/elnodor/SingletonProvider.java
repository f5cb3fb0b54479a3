/*
 * Acts as one Provider for many bindings: the int id fixed at construction selects, in get(),
 * which object is produced. Cases that call a constructor return a new object on every get();
 * module-backed cases return whatever the module method returns. Dependencies come from other
 * providers or accessors on the shared singleton component, so producing one binding can trigger
 * others, as when the ShaarliApi needs Retrofit, which needs an OkHttpClient and Moshi. Worker
 * factories produced here keep a reference to this provider and resolve their own dependencies
 * later through its singletonComponent.
 */
package com.elnodor;

import app.repository.AiEnrichmentService;
import app.repository.LinkRepositoryImpl;
import app.repository.ShaarliLoginRepository;
import app.repository.TodoRepositoryImpl;

import android.content.Context;

import app.coroutine.SyncManager;
import worker.NotificationScheduler;
import worker.ReminderScheduler;
import com.elnodor.core.di.AppModule;
import com.elnodor.core.di.DatabaseModule;
import com.elnodor.core.di.NetworkModule;
import com.elnodor.data.api.ShaarliApi;
import com.elnodor.data.local.database.ShaarliDatabase;
import com.squareup.moshi.Moshi;
import app.stream.StreamResolver;
import app.audio.miniplayer.AudioPlayerController;
import javax.inject.Provider;
import theme.ThemePreferences;
import app.net.AuthInterceptor;
import app.net.BaseUrlInterceptor;
import app.net.ServerClock;
import app.net.SessionManager;
import app.settings.BiometricAuthenticator;
import app.settings.HiddenTagsStore;
import app.settings.SecretPrefsStore;
import app.settings.SecurityPrefs;
import app.settings.TimezonePrefs;
import app.settings.TokenManager;
import app.data.sources.BookmarkImporter;
import app.data.sources.LinkExporter;
import app.data.dao.CollectionDao;
import app.data.dao.LinkDao;
import app.data.dao.ReminderDao;
import app.data.dao.TagDao;
import app.data.dao.TodoDao;
import app.todo.TodoParser;
import app.linkpreview.LinkMetadataExtractor;
import reader.article.ArticleExtractor;
import reader.article.ReaderPreferences;

/**
 * Provides the singleton bindings, each selected by its id.
 */
public final class SingletonProvider implements Provider {
  /**
   * Shared component every case uses to reach other providers and the application context module;
   * the worker factories read it through this field.
   */
  public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  /**
   * Selects the case in get(); only 0 through 37 are handled, and any other value makes get()
   * throw AssertionError carrying the id.
   */
  public final int id;

  public SingletonProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
      int id) {
    this.singletonComponent = singletonComponent;
    this.id = id;
  }

  @Override
  public Object get() {
    // Scratch slot for module results that must be null-checked before return; cases that call a
    // constructor return directly and leave it unused.
    Object instance = null;
    switch (id) {
      // Returns a worker factory holding this provider, so the LinkDao it needs is looked up only
      // when a worker is created.
      case 0:
      return new LinkHealthCheckWorkerFactory(this);
      case 1:
      Object instance0 = null;
      // The database comes from its own provider rather than being built here, so whether the DAO
      // cases share one database object depends on that provider.
      instance0 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(singletonComponent).get();
      instance=DatabaseModule.INSTANCE.provideLinkDao((ShaarliDatabase)instance0);
      // checkNotNullFromProvides throws NullPointerException if the module method returned null,
      // so a null DAO never reaches a consumer.
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 2:
      Object instance1 = null;
      // The application Context is read from the application context module held by the component,
      // then handed to the database module.
      instance1 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent));
      instance=DatabaseModule.INSTANCE.provideDatabase((Context)instance1);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 3:
      // Like case 0, the reminder factory defers fetching its two DAOs and its scheduler until
      // create runs.
      return new ReminderWorkerFactory(this);
      case 4:
      Object instance2 = null;
      instance2 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(singletonComponent).get();
      // Same pattern as case 1: database from its provider, then a module method picks the DAO,
      // then the null check.
      instance=DatabaseModule.INSTANCE.provideReminderDao((ShaarliDatabase)instance2);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 5:
      // This and the other context-only cases, such as 13 and 21 through 25, receive the
      // application context, not an activity or service context.
      return new ReminderScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 6:
      // Sync worker factory holding this provider; its SyncManager is resolved each time a worker
      // is created.
      return new SyncWorkerFactory(this);
      case 7:
      return new SyncManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonComponent).get(), (TagDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTagDaoProvider(singletonComponent).get(), (CollectionDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCollectionDaoProvider(singletonComponent).get(), (TodoDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTodoDaoProvider(singletonComponent).get(), (TodoParser) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTodoMarkdownMapperProvider(singletonComponent).get(), (Moshi) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideMoshiProvider(singletonComponent).get(), (TokenManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonComponent).get(), (ShaarliApi) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideShaarliApiProvider(singletonComponent).get());
      case 8:
      Object instance3 = null;
      instance3 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(singletonComponent).get();
      instance=DatabaseModule.INSTANCE.provideTagDao((ShaarliDatabase)instance3);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 9:
      Object instance4 = null;
      instance4 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(singletonComponent).get();
      instance=DatabaseModule.INSTANCE.provideCollectionDao((ShaarliDatabase)instance4);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 10:
      Object instance5 = null;
      instance5 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(singletonComponent).get();
      instance=DatabaseModule.INSTANCE.provideTodoDao((ShaarliDatabase)instance5);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 11:
      return new TodoParser();
      case 12:
      // Moshi takes no inputs from the component; the module builds it on its own.
      instance=NetworkModule.INSTANCE.provideMoshi();
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 13:
      return new SecretPrefsStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 14:
      Object instance6 = null;
      // Retrofit is fetched first and then turned into the API interface, so the API uses whatever
      // client and Moshi the Retrofit binding was built with.
      instance6 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideRetrofitProvider(singletonComponent).get();
      instance=NetworkModule.INSTANCE.provideShaarliApi((retrofit2.Retrofit)instance6);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 15:
      Object instance7 = null;
      Object instance8 = null;
      // The client is requested before Moshi, and both are cast to the types provideRetrofit
      // expects.
      instance7 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(singletonComponent).get();
      instance8 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideMoshiProvider(singletonComponent).get();
      instance=NetworkModule.INSTANCE.provideRetrofit((okhttp3.OkHttpClient)instance7, (Moshi)instance8);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 16:
      Object instance9 = null;
      Object instance10 = null;
      Object instance11 = null;
      // The client is assembled from the context and two interceptors taken straight from
      // component accessors, not through a provider's get(). The host-selection accessor's result
      // is the BaseUrlInterceptor argument.
      instance9 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent));
      instance10 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getAuthInterceptor(singletonComponent);
      instance11 = DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getHostSelectionInterceptor(singletonComponent);
      instance=NetworkModule.INSTANCE.provideOkHttpClient((Context)instance9, (AuthInterceptor)instance10, (BaseUrlInterceptor)instance11);
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      case 17:
      // SessionManager and ServerClock take no arguments, so each get() for ids 17 and 18 returns
      // a new, independent object.
      return new SessionManager();
      case 18:
      return new ServerClock();
      case 19:
      // Unlike cases 0, 3 and 6, this factory gets no provider, since its workers need only the
      // context and parameters.
      return new WidgetUpdateWorkerFactory();
      case 20:
      return new TodoRepositoryImpl((TodoDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTodoDaoProvider(singletonComponent).get(), (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonComponent).get(), (SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonComponent).get(), (TodoParser) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTodoMarkdownMapperProvider(singletonComponent).get(), (NotificationScheduler) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTodoNotificationSchedulerProvider(singletonComponent).get());
      case 21:
      return new NotificationScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 22:
      return new TimezonePrefs(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 23:
      return new ThemePreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 24:
      return new SecurityPrefs(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 25:
      return new BiometricAuthenticator(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 26:
      // Arguments are evaluated left to right, so the context is fetched, then the StreamResolver,
      // before the controller is constructed.
      return new AudioPlayerController(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (StreamResolver) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getStreamResolverProvider(singletonComponent).get());
      case 27:
      return new StreamResolver(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 28:
      // The link repository gets the API, link and tag DAOs, SyncManager and Moshi through the
      // component's providers rather than creating its own.
      return new LinkRepositoryImpl((ShaarliApi) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideShaarliApiProvider(singletonComponent).get(), (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonComponent).get(), (TagDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTagDaoProvider(singletonComponent).get(), (SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonComponent).get(), (Moshi) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideMoshiProvider(singletonComponent).get());
      case 29:
      return new LinkMetadataExtractor();
      case 30:
      // The AI enrichment service uses the same OkHttpClient provider that case 15 passes to
      // Retrofit, interceptors included, instead of a separate client.
      return new AiEnrichmentService((TokenManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonComponent).get(), (okhttp3.OkHttpClient) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(singletonComponent).get());
      case 31:
      return new HiddenTagsStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 32:
      // The login repository pairs the API with the token manager, both fetched anew on every
      // get().
      return new ShaarliLoginRepository((ShaarliApi) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideShaarliApiProvider(singletonComponent).get(), (TokenManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonComponent).get());
      case 33:
      return new ArticleExtractor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 34:
      return new ReaderPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      case 35:
      // Export and import (case 36) both pair the application context with the LinkDao from its
      // provider.
      return new LinkExporter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonComponent).get());
      case 36:
      return new BookmarkImporter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)), (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonComponent).get());
      case 37:
      // WorkManager comes from the app module's companion, and the null check guards against the
      // module returning null.
      instance=AppModule.Companion.provideWorkManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonComponent)));
      dagger.internal.Preconditions.checkNotNullFromProvides(instance);
      return instance;
      default:
      // Reached only for an id outside 0 to 37; the id becomes the AssertionError message.
      throw new AssertionError(id);
    }
  }
}
