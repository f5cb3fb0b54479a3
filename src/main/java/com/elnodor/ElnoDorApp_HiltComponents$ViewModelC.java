/*
 * Declares the view-model Dagger subcomponent, one instance of which is created for each view
 * model that is built. It holds the fourteen view-model BindsModules plus the library view-model
 * module. Its single entry point returns the map from which the library Hilt view-model factory
 * picks the view model to build.
 */
package com.elnodor;

import com.elnodor.presentation.add.AddLinkViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.auth.LoginViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.collections.CollectionsViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.dashboard.DashboardViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.deadlinks.DeadLinksViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.edit.EditLinkViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.feed.FeedViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.pinned.PinnedViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.reader.ReaderModeViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.reminders.ReminderViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.settings.SettingsViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.tags.TagsViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.todo.TodoDetailViewModel_HiltModules$BindsModule;
import com.elnodor.presentation.todo.TodoViewModel_HiltModules$BindsModule;

import dagger.Subcomponent;

import java.util.Map;

/**
 * Each BindsModule adds that view model's entry to the map returned below. The factory can
 * therefore only build view models whose module is listed here.
 */
@Subcomponent(modules = {AddLinkViewModel_HiltModules$BindsModule.class, CollectionsViewModel_HiltModules$BindsModule.class, DashboardViewModel_HiltModules$BindsModule.class, DeadLinksViewModel_HiltModules$BindsModule.class, EditLinkViewModel_HiltModules$BindsModule.class, FeedViewModel_HiltModules$BindsModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, LoginViewModel_HiltModules$BindsModule.class, PinnedViewModel_HiltModules$BindsModule.class, ReaderModeViewModel_HiltModules$BindsModule.class, ReminderViewModel_HiltModules$BindsModule.class, SettingsViewModel_HiltModules$BindsModule.class, TagsViewModel_HiltModules$BindsModule.class, TodoDetailViewModel_HiltModules$BindsModule.class, TodoViewModel_HiltModules$BindsModule.class})
public abstract class ElnoDorApp_HiltComponents$ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelMap();
}
