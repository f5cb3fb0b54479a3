/*
 * Builds a new view model on every get() call, choosing among fourteen classes by the integer id
 * fixed at construction. Long-lived dependencies such as DAOs, repositories, preference stores and
 * the sync manager are fetched by passing singletonCImpl to static provider accessors on its class
 * and calling get() on the result. Dependencies scoped to one view model, such as use cases and
 * the SavedStateHandle, come from static accessors that take viewModelCImpl. One provider instance
 * stands for one view model type, so the id given to the constructor and the T the caller expects
 * must name the same class.
 */
package com.elnodor;

import com.elnodor.presentation.add.AddLinkViewModel;
import com.elnodor.presentation.auth.LoginViewModel;
import com.elnodor.presentation.collections.CollectionsViewModel;
import com.elnodor.presentation.dashboard.DashboardViewModel;
import com.elnodor.presentation.deadlinks.DeadLinksViewModel;
import com.elnodor.presentation.edit.EditLinkViewModel;
import com.elnodor.presentation.feed.FeedViewModel;
import com.elnodor.presentation.pinned.PinnedViewModel;
import com.elnodor.presentation.reader.ReaderModeViewModel;
import com.elnodor.presentation.reminders.ReminderViewModel;
import com.elnodor.presentation.settings.SettingsViewModel;
import com.elnodor.presentation.tags.TagsViewModel;
import com.elnodor.presentation.todo.TodoDetailViewModel;
import com.elnodor.presentation.todo.TodoViewModel;

import javax.inject.Provider;

/**
 * Creates the view model selected by its id from the singleton and view model components.
 */
public final class SwitchingProvider<T> implements Provider<T> {
  /**
   * Source of app-wide dependencies; every case reads at least one provider through it.
   */
  public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Source of dependencies scoped to a single view model; only cases 0, 4, 6, 8 and 10 read from
   * it.
   */
  public final DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

  public final int id;

  /**
   * Stores both components and the id without checking them, so an out-of-range id is detected
   * only when get() runs.
   */
  public SwitchingProvider(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
    this.id = id;
  }

  /**
   * The cast to T is unchecked because T is erased at run time, so a caller whose T does not match
   * the id still receives the object and fails with ClassCastException only where it uses it as T.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    // Each case calls new, so repeated get() calls yield distinct view model instances; whether
    // the injected dependencies are shared depends on the providers behind the accessors.
    switch (id) {
      // Add-link screen: the link repository and metadata extractor come from the singleton side,
      // the URL analysis use case and saved state from the view model side. Java evaluates
      // arguments left to right, so the two singleton providers are resolved first.
      case 0: // com.elnodor.presentation.add.AddLinkViewModel 
        return (T) new AddLinkViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), (app.linkpreview.LinkMetadataExtractor) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkMetadataExtractorProvider(singletonCImpl).get(), DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getAnalyzeUrlWithAiUseCase(viewModelCImpl), DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelCImpl));

      // Collections take the collection, link and tag DAOs plus the secret preferences store
      // obtained from the token-manager provider, all singleton-side.
      case 1: // com.elnodor.presentation.collections.CollectionsViewModel 
        return (T) new CollectionsViewModel((app.data.dao.CollectionDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCollectionDaoProvider(singletonCImpl).get(), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), (app.data.dao.TagDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTagDaoProvider(singletonCImpl).get(), (app.settings.SecretPrefsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonCImpl).get());

      // Dashboard needs only the link and tag DAOs.
      case 2: // com.elnodor.presentation.dashboard.DashboardViewModel 
        return (T) new DashboardViewModel((app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), (app.data.dao.TagDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTagDaoProvider(singletonCImpl).get());

      // Dead links take the link repository, link DAO, collection DAO, sync manager and secret
      // preferences store, in that order.
      case 3: // com.elnodor.presentation.deadlinks.DeadLinksViewModel 
        return (T) new DeadLinksViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), (app.data.dao.CollectionDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCollectionDaoProvider(singletonCImpl).get(), (app.coroutine.SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonCImpl).get(), (app.settings.SecretPrefsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonCImpl).get());

      // Editing uses the same sources as case 0 plus the tag generation use case. The argument
      // order differs: the metadata extractor comes after both use cases and just before the saved
      // state.
      case 4: // com.elnodor.presentation.edit.EditLinkViewModel 
        return (T) new EditLinkViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getAnalyzeUrlWithAiUseCase(viewModelCImpl), DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getGenerateTagsWithAiUseCase(viewModelCImpl), (app.linkpreview.LinkMetadataExtractor) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkMetadataExtractorProvider(singletonCImpl).get(), DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelCImpl));

      // The feed takes seven singleton-side arguments. The link DAO comes second to last, after
      // the repository, sync manager, collection and tag DAOs and secret store, and the
      // hidden-tags store comes last.
      case 5: // com.elnodor.presentation.feed.FeedViewModel 
        return (T) new FeedViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), (app.coroutine.SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonCImpl).get(), (app.data.dao.CollectionDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCollectionDaoProvider(singletonCImpl).get(), (app.data.dao.TagDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTagDaoProvider(singletonCImpl).get(), (app.settings.SecretPrefsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonCImpl).get(), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), (app.settings.HiddenTagsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getHiddenTagsPreferencesProvider(singletonCImpl).get());

      // Worked example: new SwitchingProvider<LoginViewModel>(s, v, 6).get() lands here and builds
      // a LoginViewModel from v's login use case, then s's auth repository and sync manager.
      case 6: // com.elnodor.presentation.auth.LoginViewModel 
        return (T) new LoginViewModel(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getLoginUseCase(viewModelCImpl), (domain.AuthRepository) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepositoryProvider(singletonCImpl).get(), (app.coroutine.SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonCImpl).get());

      // Pinned links need only the link repository and the link DAO.
      case 7: // com.elnodor.presentation.pinned.PinnedViewModel 
        return (T) new PinnedViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get());

      // Here the saved state comes first, ahead of the link DAO, article extractor and reader
      // preferences.
      case 8: // com.elnodor.presentation.reader.ReaderModeViewModel 
        return (T) new ReaderModeViewModel(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), (reader.article.ArticleExtractor) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getArticleExtractorProvider(singletonCImpl).get(), (reader.article.ReaderPreferences) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getReaderPreferencesProvider(singletonCImpl).get());

      // Reminders take the reminder DAO, the link DAO and the reminder scheduler, all
      // singleton-side.
      case 9: // com.elnodor.presentation.reminders.ReminderViewModel 
        return (T) new ReminderViewModel((app.data.dao.ReminderDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideReminderDaoProvider(singletonCImpl).get(), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), (worker.ReminderScheduler) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getReminderSchedulerProvider(singletonCImpl).get());

      // This is the widest constructor, with thirteen arguments. Only the bookmark classification
      // use case comes from the view model side. The rest are singleton providers covering export,
      // import, sync, links, secrets, auth, work scheduling, theme, security, biometrics, timezone
      // and hidden tags.
      case 10: // com.elnodor.presentation.settings.SettingsViewModel 
        return (T) new SettingsViewModel((app.data.sources.LinkExporter) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBookmarkExporterProvider(singletonCImpl).get(), (app.data.sources.BookmarkImporter) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBookmarkImporterProvider(singletonCImpl).get(), (app.coroutine.SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonCImpl).get(), (app.data.dao.LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonCImpl).get(), DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl.getClassifyBookmarksUseCase(viewModelCImpl), (app.settings.SecretPrefsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonCImpl).get(), (domain.AuthRepository) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepositoryProvider(singletonCImpl).get(), (androidx.work.WorkManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideWorkManagerProvider(singletonCImpl).get(), (theme.ThemePreferences) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getThemePreferencesProvider(singletonCImpl).get(), (app.settings.SecurityPrefs) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSecurityPreferencesProvider(singletonCImpl).get(), (app.settings.BiometricAuthenticator) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBiometricAuthManagerProvider(singletonCImpl).get(), (app.settings.TimezonePrefs) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTimezonePreferencesProvider(singletonCImpl).get(), (app.settings.HiddenTagsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getHiddenTagsPreferencesProvider(singletonCImpl).get());

      // Tags need the link repository and the hidden-tags store.
      case 11: // com.elnodor.presentation.tags.TagsViewModel 
        return (T) new TagsViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), (app.settings.HiddenTagsStore) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getHiddenTagsPreferencesProvider(singletonCImpl).get());

      case 12: // com.elnodor.presentation.todo.TodoDetailViewModel 
        return (T) new TodoDetailViewModel((app.repository.LinkRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get(), (app.repository.TodoRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTodoRepositoryImplProvider(singletonCImpl).get());

      case 13: // com.elnodor.presentation.todo.TodoViewModel 
        return (T) new TodoViewModel((app.repository.TodoRepositoryImpl) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTodoRepositoryImplProvider(singletonCImpl).get(), (app.repository.AiEnrichmentService) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getGeminiRepositoryImplProvider(singletonCImpl).get(), (app.coroutine.SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonCImpl).get(), (worker.NotificationScheduler) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTodoNotificationSchedulerProvider(singletonCImpl).get(), (app.settings.TimezonePrefs) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTimezonePreferencesProvider(singletonCImpl).get());

      // Any id outside 0 to 13, for example 14 or -1, throws an AssertionError carrying that id
      // instead of returning null.
      default: throw new AssertionError(id);
    }
  }
}
