/*
 * Declares the activity-retained Dagger subcomponent, which outlives configuration changes of an
 * activity and sits between the singleton and activity components. Its modules include one
 * KeyModule for each view model in the app. It also installs the retained-lifecycle module and the
 * builder modules that place the activity and view-model subcomponents beneath it. It exposes two
 * entry points: a builder for the activity component, used by the library activity component
 * manager, and the retained lifecycle object.
 */
package com.elnodor;

import com.elnodor.presentation.add.AddLinkViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.auth.LoginViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.collections.CollectionsViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.dashboard.DashboardViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.deadlinks.DeadLinksViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.edit.EditLinkViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.feed.FeedViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.pinned.PinnedViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.reader.ReaderModeViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.reminders.ReminderViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.settings.SettingsViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.tags.TagsViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.todo.TodoDetailViewModel_HiltModules$KeyModule;
import com.elnodor.presentation.todo.TodoViewModel_HiltModules$KeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Each KeyModule listed here pairs with the BindsModule of the same view model in the view-model
 * subcomponent. Both lists name the same fourteen view models, so adding or removing one means
 * editing both.
 */
@Subcomponent(modules = {AddLinkViewModel_HiltModules$KeyModule.class, CollectionsViewModel_HiltModules$KeyModule.class, DashboardViewModel_HiltModules$KeyModule.class, DeadLinksViewModel_HiltModules$KeyModule.class, EditLinkViewModel_HiltModules$KeyModule.class, FeedViewModel_HiltModules$KeyModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, LoginViewModel_HiltModules$KeyModule.class, PinnedViewModel_HiltModules$KeyModule.class, ReaderModeViewModel_HiltModules$KeyModule.class, ReminderViewModel_HiltModules$KeyModule.class, SettingsViewModel_HiltModules$KeyModule.class, ElnoDorApp_HiltComponents$ActivityCBuilderModule.class, ElnoDorApp_HiltComponents$ViewModelCBuilderModule.class, TagsViewModel_HiltModules$KeyModule.class, TodoDetailViewModel_HiltModules$KeyModule.class, TodoViewModel_HiltModules$KeyModule.class})
public abstract class ElnoDorApp_HiltComponents$ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
