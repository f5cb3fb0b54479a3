/*
 * Provider that builds a SettingsViewModel from thirteen injected providers. The constructor and
 * create only store the providers; get resolves every one of them on each call and passes the
 * values, in field order, to newInstance, which calls the SettingsViewModel constructor directly.
 * Each get therefore yields a new view model, and whether its dependencies are shared depends on
 * what each provider returns.
 */
package com.elnodor.presentation.settings;

import domain.AuthRepository;
import app.data.sources.BookmarkImporter;
import app.data.sources.LinkExporter;
import app.data.dao.LinkDao;
import app.ai.LinkProcessor;
import javax.inject.Provider;
import androidx.work.WorkManager;
import app.settings.BiometricAuthenticator;
import app.settings.HiddenTagsStore;
import app.settings.SecurityPrefs;
import app.settings.TimezonePrefs;
import app.settings.TokenManager;
import app.coroutine.SyncManager;
import theme.ThemePreferences;

/**
 * Implements javax.inject.Provider so the view model can be requested on demand; the factory holds
 * no state besides the thirteen providers.
 */
public final class SettingsViewModel_Factory implements Provider<SettingsViewModel> {
  /**
   * The field and parameter names do not always match their types; for example, this one holds a
   * LinkExporter and workManagerProvider holds a WorkManager. The types decide the wiring.
   */
  private final Provider<LinkExporter> bookmarkExporterProvider;

  private final Provider<BookmarkImporter> bookmarkImporterProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<LinkDao> linkDaoProvider;

  /**
   * All thirteen provider types differ, so swapping two arguments anywhere in this class, or in
   * the view model constructor, fails to compile instead of silently wiring the wrong dependency.
   */
  private final Provider<LinkProcessor> classifyBookmarksUseCaseProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ThemePreferences> themePreferencesProvider;

  private final Provider<SecurityPrefs> securityPreferencesProvider;

  private final Provider<BiometricAuthenticator> biometricAuthManagerProvider;

  private final Provider<TimezonePrefs> timezonePreferencesProvider;

  private final Provider<HiddenTagsStore> hiddenTagsPreferencesProvider;

  /**
   * Only stores the providers: no get is called here, so building the factory creates no
   * dependencies, and a null provider is kept as given and only fails with a NullPointerException
   * once get runs.
   */
  public SettingsViewModel_Factory(Provider<LinkExporter> bookmarkExporterProvider,
      Provider<BookmarkImporter> bookmarkImporterProvider,
      Provider<SyncManager> syncManagerProvider, Provider<LinkDao> linkDaoProvider,
      Provider<LinkProcessor> classifyBookmarksUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ThemePreferences> themePreferencesProvider,
      Provider<SecurityPrefs> securityPreferencesProvider,
      Provider<BiometricAuthenticator> biometricAuthManagerProvider,
      Provider<TimezonePrefs> timezonePreferencesProvider,
      Provider<HiddenTagsStore> hiddenTagsPreferencesProvider) {
    this.bookmarkExporterProvider = bookmarkExporterProvider;
    this.bookmarkImporterProvider = bookmarkImporterProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.classifyBookmarksUseCaseProvider = classifyBookmarksUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.themePreferencesProvider = themePreferencesProvider;
    this.securityPreferencesProvider = securityPreferencesProvider;
    this.biometricAuthManagerProvider = biometricAuthManagerProvider;
    this.timezonePreferencesProvider = timezonePreferencesProvider;
    this.hiddenTagsPreferencesProvider = hiddenTagsPreferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates the thirteen get calls left to right, so if one provider throws, the ones
    // after it are not resolved and no view model is built.
    return newInstance(bookmarkExporterProvider.get(), bookmarkImporterProvider.get(), syncManagerProvider.get(), linkDaoProvider.get(), classifyBookmarksUseCaseProvider.get(), tokenManagerProvider.get(), authRepositoryProvider.get(), workManagerProvider.get(), themePreferencesProvider.get(), securityPreferencesProvider.get(), biometricAuthManagerProvider.get(), timezonePreferencesProvider.get(), hiddenTagsPreferencesProvider.get());
  }

  /**
   * Returns a new factory on each call with no caching; it does exactly what the constructor does.
   */
  public static SettingsViewModel_Factory create(Provider<LinkExporter> bookmarkExporterProvider,
      Provider<BookmarkImporter> bookmarkImporterProvider,
      Provider<SyncManager> syncManagerProvider, Provider<LinkDao> linkDaoProvider,
      Provider<LinkProcessor> classifyBookmarksUseCaseProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ThemePreferences> themePreferencesProvider,
      Provider<SecurityPrefs> securityPreferencesProvider,
      Provider<BiometricAuthenticator> biometricAuthManagerProvider,
      Provider<TimezonePrefs> timezonePreferencesProvider,
      Provider<HiddenTagsStore> hiddenTagsPreferencesProvider) {
    return new SettingsViewModel_Factory(bookmarkExporterProvider, bookmarkImporterProvider, syncManagerProvider, linkDaoProvider, classifyBookmarksUseCaseProvider, tokenManagerProvider, authRepositoryProvider, workManagerProvider, themePreferencesProvider, securityPreferencesProvider, biometricAuthManagerProvider, timezonePreferencesProvider, hiddenTagsPreferencesProvider);
  }

  /**
   * Takes already resolved values, so a view model can be built without providers; the parameter
   * order must match the SettingsViewModel constructor exactly.
   */
  public static SettingsViewModel newInstance(LinkExporter bookmarkExporter,
      BookmarkImporter bookmarkImporter, SyncManager syncManager, LinkDao linkDao,
      LinkProcessor classifyBookmarksUseCase, TokenManager tokenManager,
      AuthRepository authRepository, WorkManager workManager,
      ThemePreferences themePreferences, SecurityPrefs securityPreferences,
      BiometricAuthenticator biometricAuthManager, TimezonePrefs timezonePreferences,
      HiddenTagsStore hiddenTagsPreferences) {
    return new SettingsViewModel(bookmarkExporter, bookmarkImporter, syncManager, linkDao, classifyBookmarksUseCase, tokenManager, authRepository, workManager, themePreferences, securityPreferences, biometricAuthManager, timezonePreferences, hiddenTagsPreferences);
  }
}
