/*
 * Application-wide component that holds the app's singleton bindings as provider fields, all
 * filled by initialize from the constructor. Most fields wrap a SwitchingProvider in DoubleCheck,
 * so each object is made on its first get() and reused afterwards; the four worker assisted
 * factories use SingleCheck instead. Child components reach these bindings through the public
 * static getters, which return the raw provider fields. They create their own children through
 * retainedComponentBuilder and serviceComponentBuilder. At application injection, a
 * HiltWorkerFactory is assembled from a map of worker class names to assisted-factory providers
 * and handed to ElnoDorApp.
 */
package com.elnodor;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import app.audio.miniplayer.AudioPlayerController;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.elnodor.data.api.ShaarliApi;
import com.elnodor.data.local.database.ShaarliDatabase;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import app.data.dao.CollectionDao;
import app.data.dao.LinkDao;
import app.data.dao.ReminderDao;
import app.data.dao.TagDao;
import app.data.dao.TodoDao;

import domain.AuthRepository;
import repository.TodoRepository;

import com.elnodor.widget.glance.WidgetUpdateWorker_AssistedFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.linkpreview.LinkMetadataExtractor;

import app.net.AuthInterceptor;
import app.net.BaseUrlInterceptor;
import app.net.ServerClock;
import app.net.SessionManager;

import okhttp3.OkHttpClient;

import reader.article.ArticleExtractor;
import reader.article.ReaderPreferences;

import app.repository.AiEnrichmentService;
import app.repository.LinkRepositoryImpl;
import app.repository.ShaarliLoginRepository;
import app.repository.TodoRepositoryImpl;

import retrofit2.Retrofit;

import app.settings.BiometricAuthenticator;
import app.settings.HiddenTagsStore;
import app.settings.SecretPrefsStore;
import app.settings.SecurityPrefs;
import app.settings.TimezonePrefs;

import app.data.sources.BookmarkImporter;
import app.data.sources.LinkExporter;

import app.stream.StreamResolver;

import app.coroutine.SyncManager;
import com.elnodor.data.sync.SyncWorker_AssistedFactory;

import theme.ThemePreferences;

import app.todo.TodoParser;

import com.elnodor.data.worker.LinkHealthCheckWorker_AssistedFactory;
import worker.NotificationScheduler;
import com.elnodor.data.worker.ReminderNotificationWorker_AssistedFactory;
import worker.ReminderScheduler;

final class DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl extends ElnoDorApp_HiltComponents$SingletonC {
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference passed to every SwitchingProvider and to the child builders, so they resolve
   * bindings against this instance.
   */
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  private Provider<Moshi> provideMoshiProvider;

  /**
   * Declared as SecretPrefsStore. Callers of getTokenManagerImplProvider cast its value to
   * TokenManager, and both interceptors below take its value directly.
   */
  private Provider<SecretPrefsStore> tokenManagerImplProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ServerClock> serverClockProvider;

  private Provider<ShaarliDatabase> provideDatabaseProvider;

  private Provider<LinkDao> provideLinkDaoProvider;

  private Provider<TimezonePrefs> timezonePreferencesProvider;

  /**
   * One provider for each worker class named in the map built by
   * mapOfStringAndProviderOfWorkerAssistedFactoryOf; each of these is wrapped in SingleCheck.
   */
  private Provider<LinkHealthCheckWorker_AssistedFactory> linkHealthCheckWorker_AssistedFactoryProvider;

  private Provider<ReminderDao> provideReminderDaoProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  private Provider<ReminderNotificationWorker_AssistedFactory> reminderNotificationWorker_AssistedFactoryProvider;

  private Provider<TagDao> provideTagDaoProvider;

  private Provider<CollectionDao> provideCollectionDaoProvider;

  private Provider<TodoDao> provideTodoDaoProvider;

  private Provider<TodoParser> todoMarkdownMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ShaarliApi> provideShaarliApiProvider;

  private Provider<SyncManager> syncManagerProvider;

  private Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

  private Provider<WidgetUpdateWorker_AssistedFactory> widgetUpdateWorker_AssistedFactoryProvider;

  private Provider<TodoRepositoryImpl> todoRepositoryImplProvider;

  private Provider<NotificationScheduler> todoNotificationSchedulerProvider;

  private Provider<ThemePreferences> themePreferencesProvider;

  private Provider<SecurityPrefs> securityPreferencesProvider;

  private Provider<BiometricAuthenticator> biometricAuthManagerProvider;

  private Provider<StreamResolver> streamResolverProvider;

  private Provider<AudioPlayerController> audioHandlerProvider;

  private Provider<LinkRepositoryImpl> linkRepositoryImplProvider;

  private Provider<LinkMetadataExtractor> linkMetadataExtractorProvider;

  private Provider<AiEnrichmentService> geminiRepositoryImplProvider;

  private Provider<HiddenTagsStore> hiddenTagsPreferencesProvider;

  /**
   * Not wrapped in a caching provider itself; the shown callers reach this binding through
   * bindAuthRepositoryProvider instead.
   */
  private Provider<ShaarliLoginRepository> authRepositoryImplProvider;

  /**
   * Caching view of authRepositoryImplProvider, typed as the AuthRepository interface.
   */
  private Provider<AuthRepository> bindAuthRepositoryProvider;

  private Provider<ArticleExtractor> articleExtractorProvider;

  private Provider<ReaderPreferences> readerPreferencesProvider;

  private Provider<LinkExporter> bookmarkExporterProvider;

  private Provider<BookmarkImporter> bookmarkImporterProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int ignored) {
    this(applicationContextModuleParam);
  }

  /**
   * Provider fields stay null until initialize returns. Every construction path runs it, so a
   * finished component has all 39 fields set.
   */
  private DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * These static accessors give ActivityCImpl, ViewModelCImpl and other classes in this package
   * the private provider fields. Each returns the stored wrapper itself, not a new provider, and
   * as a raw Provider, so the caller must cast the value it gets.
   */
  public static Provider getStreamResolverProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.streamResolverProvider;
  }

  public static Provider getSyncManagerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.syncManagerProvider;
  }

  public static Provider getThemePreferencesProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.themePreferencesProvider;
  }

  public static Provider getTimezonePreferencesProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.timezonePreferencesProvider;
  }

  public static Provider getTodoMarkdownMapperProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.todoMarkdownMapperProvider;
  }

  public static Provider getTodoNotificationSchedulerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.todoNotificationSchedulerProvider;
  }

  public static Provider getTodoRepositoryImplProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.todoRepositoryImplProvider;
  }

  public static Provider getTokenManagerImplProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.tokenManagerImplProvider;
  }

  /**
   * Unlike the provider getters, this one and getHostSelectionInterceptor build a new interceptor
   * on every call.
   */
  public static AuthInterceptor getAuthInterceptor(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.authInterceptor();
  }

  public static BaseUrlInterceptor getHostSelectionInterceptor(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.hostSelectionInterceptor();
  }

  public static ApplicationContextModule getApplicationContextModule(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.applicationContextModule;
  }

  public static Provider getArticleExtractorProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.articleExtractorProvider;
  }

  public static Provider getAudioHandlerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.audioHandlerProvider;
  }

  public static Provider getBindAuthRepositoryProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.bindAuthRepositoryProvider;
  }

  public static Provider getBiometricAuthManagerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.biometricAuthManagerProvider;
  }

  public static Provider getBookmarkExporterProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.bookmarkExporterProvider;
  }

  public static Provider getBookmarkImporterProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.bookmarkImporterProvider;
  }

  public static Provider getGeminiRepositoryImplProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.geminiRepositoryImplProvider;
  }

  public static Provider getHiddenTagsPreferencesProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.hiddenTagsPreferencesProvider;
  }

  public static Provider getLinkMetadataExtractorProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.linkMetadataExtractorProvider;
  }

  public static Provider getLinkRepositoryImplProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.linkRepositoryImplProvider;
  }

  public static Provider getProvideCollectionDaoProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideCollectionDaoProvider;
  }

  public static Provider getProvideDatabaseProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideDatabaseProvider;
  }

  public static Provider getProvideLinkDaoProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideLinkDaoProvider;
  }

  public static Provider getProvideMoshiProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideMoshiProvider;
  }

  public static Provider getProvideOkHttpClientProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideOkHttpClientProvider;
  }

  public static Provider getProvideReminderDaoProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideReminderDaoProvider;
  }

  public static Provider getProvideRetrofitProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideRetrofitProvider;
  }

  public static Provider getProvideShaarliApiProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideShaarliApiProvider;
  }

  public static Provider getProvideTagDaoProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideTagDaoProvider;
  }

  public static Provider getProvideTodoDaoProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideTodoDaoProvider;
  }

  public static Provider getProvideWorkManagerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.provideWorkManagerProvider;
  }

  public static Provider getReaderPreferencesProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.readerPreferencesProvider;
  }

  public static Provider getReminderSchedulerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.reminderSchedulerProvider;
  }

  public static Provider getSecurityPreferencesProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.securityPreferencesProvider;
  }

  public static Provider getSessionManagerProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl instance) {
    return instance.sessionManagerProvider;
  }

  /**
   * Each call makes a new AuthInterceptor. Its three arguments come from DoubleCheck providers, so
   * every such interceptor shares one token store, session manager and server clock.
   */
  private AuthInterceptor authInterceptor() {
    return new AuthInterceptor(tokenManagerImplProvider.get(), sessionManagerProvider.get(), serverClockProvider.get());
  }

  /**
   * New instance on each call, over the same cached token store that AuthInterceptor receives.
   */
  private BaseUrlInterceptor hostSelectionInterceptor() {
    return new BaseUrlInterceptor(tokenManagerImplProvider.get());
  }

  /**
   * The DoubleCheck and SingleCheck wrappers do not call get() when created; they call the inner
   * provider on first use. Each id from 0 through 37 occurs exactly once here, one per
   * SwitchingProvider, and the order of the ids does not follow the order of the assignments.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ShaarliDatabase>(singletonCImpl, 2));
    this.provideLinkDaoProvider = DoubleCheck.provider(new SwitchingProvider<LinkDao>(singletonCImpl, 1));
    // SingleCheck keeps the first value like DoubleCheck but takes no lock, so concurrent first
    // calls may each create a factory. Only the four worker assisted factories use it.
    this.linkHealthCheckWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<LinkHealthCheckWorker_AssistedFactory>(singletonCImpl, 0));
    this.provideReminderDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReminderDao>(singletonCImpl, 4));
    this.reminderSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<ReminderScheduler>(singletonCImpl, 5));
    this.reminderNotificationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ReminderNotificationWorker_AssistedFactory>(singletonCImpl, 3));
    this.provideTagDaoProvider = DoubleCheck.provider(new SwitchingProvider<TagDao>(singletonCImpl, 8));
    this.provideCollectionDaoProvider = DoubleCheck.provider(new SwitchingProvider<CollectionDao>(singletonCImpl, 9));
    this.provideTodoDaoProvider = DoubleCheck.provider(new SwitchingProvider<TodoDao>(singletonCImpl, 10));
    this.todoMarkdownMapperProvider = DoubleCheck.provider(new SwitchingProvider<TodoParser>(singletonCImpl, 11));
    this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 12));
    this.tokenManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<SecretPrefsStore>(singletonCImpl, 13));
    this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 17));
    this.serverClockProvider = DoubleCheck.provider(new SwitchingProvider<ServerClock>(singletonCImpl, 18));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 16));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 15));
    this.provideShaarliApiProvider = DoubleCheck.provider(new SwitchingProvider<ShaarliApi>(singletonCImpl, 14));
    this.syncManagerProvider = DoubleCheck.provider(new SwitchingProvider<SyncManager>(singletonCImpl, 7));
    this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 6));
    this.widgetUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<WidgetUpdateWorker_AssistedFactory>(singletonCImpl, 19));
    this.todoRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<TodoRepositoryImpl>(singletonCImpl, 20));
    this.todoNotificationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationScheduler>(singletonCImpl, 21));
    this.timezonePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<TimezonePrefs>(singletonCImpl, 22));
    this.themePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ThemePreferences>(singletonCImpl, 23));
    this.securityPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SecurityPrefs>(singletonCImpl, 24));
    this.biometricAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<BiometricAuthenticator>(singletonCImpl, 25));
    this.streamResolverProvider = DoubleCheck.provider(new SwitchingProvider<StreamResolver>(singletonCImpl, 27));
    this.audioHandlerProvider = DoubleCheck.provider(new SwitchingProvider<AudioPlayerController>(singletonCImpl, 26));
    this.linkRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LinkRepositoryImpl>(singletonCImpl, 28));
    this.linkMetadataExtractorProvider = DoubleCheck.provider(new SwitchingProvider<LinkMetadataExtractor>(singletonCImpl, 29));
    this.geminiRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AiEnrichmentService>(singletonCImpl, 30));
    this.hiddenTagsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<HiddenTagsStore>(singletonCImpl, 31));
    // No caching wrapper on this field; bindAuthRepositoryProvider wraps this very object instead.
    this.authRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 32);
    // The raw Provider cast lets the ShaarliLoginRepository provider stand in for an
    // AuthRepository provider. DoubleCheck then keeps the first AuthRepository obtained, for the
    // life of this component.
    this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
    this.articleExtractorProvider = DoubleCheck.provider(new SwitchingProvider<ArticleExtractor>(singletonCImpl, 33));
    this.readerPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ReaderPreferences>(singletonCImpl, 34));
    this.bookmarkExporterProvider = DoubleCheck.provider(new SwitchingProvider<LinkExporter>(singletonCImpl, 35));
    this.bookmarkImporterProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkImporter>(singletonCImpl, 36));
    this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 37));
  }

  @Override
  public void injectElnoDorApp(ElnoDorApp elnoDorApp) {
    injectElnoDorApp2(elnoDorApp);
  }

  /**
   * Each injection builds a fresh HiltWorkerFactory from the worker map and hands it to
   * ElnoDorApp_MembersInjector for this application instance.
   */
  private ElnoDorApp injectElnoDorApp2(ElnoDorApp instance) {
    ElnoDorApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    return instance;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set sets no override, so Hilt's default for fragment getContext behaviour applies.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // New builder on each call; each retained component built from it shares this singleton
    // component.
    return new ActivityRetainedBuilderImpl(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Services get their builder straight from the singleton level, so their components have no
    // activity ancestors.
    return new ServiceComponentBuilderImpl(singletonCImpl);
  }

  @Override
  public TimezonePrefs timezonePreferences() {
    // Entry point returning the cached instance; it is the same object that every other holder of
    // timezonePreferencesProvider receives.
    return timezonePreferencesProvider.get();
  }

  @Override
  public NotificationScheduler notificationScheduler() {
    return todoNotificationSchedulerProvider.get();
  }

  @Override
  public TodoRepository todoRepository() {
    return todoRepositoryImplProvider.get();
  }

  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Keys are fully qualified worker class names, and HiltWorkerFactory matches them against the
    // class name WorkManager passes in. Renaming or moving a worker class without changing its
    // string here leaves that worker unmatched. ImmutableMap.of throws IllegalArgumentException on
    // a repeated key. The raw Provider casts let the concrete assisted-factory providers fit the
    // wildcard value type.
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.elnodor.data.worker.LinkHealthCheckWorker", ((Provider) linkHealthCheckWorker_AssistedFactoryProvider), "com.elnodor.data.worker.ReminderNotificationWorker", ((Provider) reminderNotificationWorker_AssistedFactoryProvider), "com.elnodor.data.sync.SyncWorker", ((Provider) syncWorker_AssistedFactoryProvider), "com.elnodor.widget.glance.WidgetUpdateWorker", ((Provider) widgetUpdateWorker_AssistedFactoryProvider));
  }

  private HiltWorkerFactory hiltWorkerFactory() {
    // Builds a new HiltWorkerFactory per call. In this code only injectElnoDorApp2 calls it.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  // This component's SwitchingProvider: a typed view over SingletonProvider, which builds each binding by id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Created once per SwitchingProvider; every get() on this wrapper goes to this same object.
     */
    private final SingletonProvider provider;

    SwitchingProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
      this.provider = new SingletonProvider(singletonCImpl, id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The unchecked cast is erased at runtime, so a value of the wrong type fails with
      // ClassCastException where the caller uses it, not here.
      return (T) provider.get();
    }
  }
}
