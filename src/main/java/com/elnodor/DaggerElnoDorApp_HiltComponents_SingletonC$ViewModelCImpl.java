/*
 * View-model-level component: it keeps the singleton and retained components and a
 * SavedStateHandle, and sets up one provider for each of its 14 view models. getHiltViewModelMap
 * exposes those providers under class keys for Hilt's view model factory, while the assisted map
 * stays empty. Private methods build the use cases that view models depend on, each around a
 * singleton repository, on every call. Public static getters let other classes in this package
 * reach those methods and the handle.
 */
package com.elnodor;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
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

import dagger.hilt.android.ViewModelLifecycle;

import domain.AuthRepository;
import domain.GeminiRepository;
import repository.LinkRepository;

import java.util.Map;

import javax.inject.Provider;

import app.ai.UrlValidator;
import app.ai.LinkProcessor;
import app.ai.LoginUseCase;
import app.ai.NoteSaver;

final class DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl extends ElnoDorApp_HiltComponents$ViewModelC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * Returned by getSavedStateHandle; it is the handle passed in when this component was built.
   */
  private final SavedStateHandle savedStateHandle;

  private Provider<AddLinkViewModel> addLinkViewModelProvider;

  private Provider<CollectionsViewModel> collectionsViewModelProvider;

  private Provider<DashboardViewModel> dashboardViewModelProvider;

  private Provider<DeadLinksViewModel> deadLinksViewModelProvider;

  private Provider<EditLinkViewModel> editLinkViewModelProvider;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<PinnedViewModel> pinnedViewModelProvider;

  private Provider<ReaderModeViewModel> readerModeViewModelProvider;

  private Provider<ReminderViewModel> reminderViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<TagsViewModel> tagsViewModelProvider;

  private Provider<TodoDetailViewModel> todoDetailViewModelProvider;

  private Provider<TodoViewModel> todoViewModelProvider;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam,
      int ignored) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  private DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.savedStateHandle = savedStateHandleParam;

    initialize(savedStateHandleParam, viewModelLifecycleParam);

  }

  /**
   * Static getters expose private state and use-case factories to other classes in this package.
   * The use-case getters create a new object on every call.
   */
  public static SavedStateHandle getSavedStateHandle(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl instance) {
    return instance.savedStateHandle;
  }

  public static UrlValidator getAnalyzeUrlWithAiUseCase(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl instance) {
    return instance.analyzeUrlWithAiUseCase();
  }

  public static LinkProcessor getClassifyBookmarksUseCase(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl instance) {
    return instance.classifyBookmarksUseCase();
  }

  public static NoteSaver getGenerateTagsWithAiUseCase(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl instance) {
    return instance.generateTagsWithAiUseCase();
  }

  public static LoginUseCase getLoginUseCase(DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl instance) {
    return instance.loginUseCase();
  }

  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // These view model providers are plain SwitchingProviders with no DoubleCheck, so this
    // component adds no caching of its own. Ids 0 to 13 follow the order of the fields.
    this.addLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 0);
    this.collectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 1);
    this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 2);
    this.deadLinksViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 3);
    this.editLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 4);
    this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 5);
    this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 6);
    this.pinnedViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 7);
    this.readerModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 8);
    this.reminderViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 9);
    this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 10);
    this.tagsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 11);
    this.todoDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 12);
    this.todoViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 13);
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // Keys are fully qualified class names, which LazyClassKeyMap matches against the requested
    // Class by name, so a renamed or moved view model class needs its string changed too. The
    // builder throws at build() if a key repeats, and the expected size of 14 matches the 14
    // entries. A new map is built on each call, but its values are the provider fields set by
    // initialize.
    return dagger.internal.LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14).put("com.elnodor.presentation.add.AddLinkViewModel", ((Provider) addLinkViewModelProvider)).put("com.elnodor.presentation.collections.CollectionsViewModel", ((Provider) collectionsViewModelProvider)).put("com.elnodor.presentation.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.elnodor.presentation.deadlinks.DeadLinksViewModel", ((Provider) deadLinksViewModelProvider)).put("com.elnodor.presentation.edit.EditLinkViewModel", ((Provider) editLinkViewModelProvider)).put("com.elnodor.presentation.feed.FeedViewModel", ((Provider) feedViewModelProvider)).put("com.elnodor.presentation.auth.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.elnodor.presentation.pinned.PinnedViewModel", ((Provider) pinnedViewModelProvider)).put("com.elnodor.presentation.reader.ReaderModeViewModel", ((Provider) readerModeViewModelProvider)).put("com.elnodor.presentation.reminders.ReminderViewModel", ((Provider) reminderViewModelProvider)).put("com.elnodor.presentation.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.elnodor.presentation.tags.TagsViewModel", ((Provider) tagsViewModelProvider)).put("com.elnodor.presentation.todo.TodoDetailViewModel", ((Provider) todoDetailViewModelProvider)).put("com.elnodor.presentation.todo.TodoViewModel", ((Provider) todoViewModelProvider)).build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here takes assisted arguments.
    return ImmutableMap.<Class<?>, Object>of();
  }

  private UrlValidator analyzeUrlWithAiUseCase() {
    // New UrlValidator on each call, over the cached AI enrichment singleton; the cast relies on
    // that object also being a GeminiRepository.
    return new UrlValidator((GeminiRepository) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getGeminiRepositoryImplProvider(singletonCImpl).get());
  }

  private LinkProcessor classifyBookmarksUseCase() {
    // New LinkProcessor on each call, over the cached link repository cast to the LinkRepository
    // interface.
    return new LinkProcessor((LinkRepository) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getLinkRepositoryImplProvider(singletonCImpl).get());
  }

  private NoteSaver generateTagsWithAiUseCase() {
    // Uses the same AI singleton as analyzeUrlWithAiUseCase; only the wrapper object is new on
    // each call.
    return new NoteSaver((GeminiRepository) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getGeminiRepositoryImplProvider(singletonCImpl).get());
  }

  private LoginUseCase loginUseCase() {
    // Goes through the caching bindAuthRepositoryProvider, so every LoginUseCase built here wraps
    // the same AuthRepository instance.
    return new LoginUseCase((AuthRepository) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepositoryProvider(singletonCImpl).get());
  }
}
