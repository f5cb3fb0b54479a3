/*
 * Activity-level component: it keeps references to the singleton and activity-retained components
 * and passes them, plus itself, to every builder it creates. MainActivity injection pulls six
 * app-wide objects from the singleton component through its static getters and hands each to
 * MainActivity_MembersInjector. View model support has two parts. getViewModelKeys supplies the
 * set of view model class names Hilt treats as injectable. getHiltInternalFactoryFactory pairs
 * that set with a fresh ViewModelComponentBuilderImpl. Fragment and view builders receive this
 * component as their parent, so every level below an activity reaches singletons through the same
 * chain.
 */
package com.elnodor;

import android.app.Activity;

import app.audio.miniplayer.AudioPlayerController;

import com.google.common.collect.ImmutableSet;
import com.elnodor.presentation.add.AddLinkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.auth.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.collections.CollectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.deadlinks.DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.edit.EditLinkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.feed.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.pinned.PinnedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.reader.ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.reminders.ReminderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.tags.TagsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.todo.TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnodor.presentation.todo.TodoViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

import app.net.SessionManager;

import app.settings.BiometricAuthenticator;
import app.settings.SecurityPrefs;
import app.settings.TokenManager;

import theme.ThemePreferences;

final class DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl extends ElnoDorApp_HiltComponents$ActivityC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference, so the builder calls below can pass this component under a field name, the
   * same way they pass the other ancestors.
   */
  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityParam);
  }

  /**
   * Only the two ancestor components are kept, and nothing is looked up or created here, so
   * building an activity component touches no singleton provider.
   */
  private DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,

      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;


  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call computes the key map again and creates a new ViewModelComponentBuilderImpl over
    // the same two ancestors. FragmentCImpl returns this same result for fragments, so a fragment
    // and its activity work from one key set.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
    // Maps.asMap views every key string as mapped to true. LazyClassKeyMap then exposes that map
    // under Class keys, matched by class name. ImmutableSet.of keeps one copy of any repeated
    // string. There is one entry per view model class that ViewModelCImpl.getHiltViewModelMap also
    // lists, fourteen in all.
    return dagger.internal.LazyClassKeyMap.<Boolean>of(com.google.common.collect.Maps.asMap(ImmutableSet.<String>of(AddLinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CollectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditLinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PinnedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReminderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TodoViewModel_HiltModules_KeyModule_ProvideFactory.provide()), key -> true));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Like getHiltInternalFactoryFactory, this creates a new builder on every call, but it returns
    // the builder alone, without the key map.
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Fragment components come from a FragmentViewComponentBuilder built with this component as
    // its parent; the caller gets that helper's fragmentComponentBuilder() result.
    return new FragmentViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl).fragmentComponentBuilder();
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // The same helper class is returned directly, typed as a ViewComponentBuilder, again with this
    // component as the parent.
    return new FragmentViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  /**
   * The static getters return a raw Provider, so each value is cast to the type the injector
   * expects; an object of another type fails here with ClassCastException. All six providers are
   * DoubleCheck-wrapped in the singleton component, so every MainActivity injected from one
   * SingletonCImpl, including one recreated after a configuration change, receives the same six
   * objects.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivity_MembersInjector.injectThemePreferences(instance, (ThemePreferences) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getThemePreferencesProvider(singletonCImpl).get());
    // This value comes from a provider declared as SecretPrefsStore; the cast relies on that
    // object also being a TokenManager.
    MainActivity_MembersInjector.injectTokenManager(instance, (TokenManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getTokenManagerImplProvider(singletonCImpl).get());
    MainActivity_MembersInjector.injectSecurityPreferences(instance, (SecurityPrefs) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSecurityPreferencesProvider(singletonCImpl).get());
    MainActivity_MembersInjector.injectBiometricAuthManager(instance, (BiometricAuthenticator) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getBiometricAuthManagerProvider(singletonCImpl).get());
    MainActivity_MembersInjector.injectSessionManager(instance, (SessionManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSessionManagerProvider(singletonCImpl).get());
    MainActivity_MembersInjector.injectAudioHandler(instance, (AudioPlayerController) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getAudioHandlerProvider(singletonCImpl).get());
    return instance;
  }
}
