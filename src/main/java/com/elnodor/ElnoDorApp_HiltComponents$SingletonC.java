package com.elnodor;

import com.elnodor.core.di.AppModule;
import com.elnodor.core.di.DatabaseModule;
import com.elnodor.core.di.NetworkModule;
import com.elnodor.core.di.RepositoryModule;
import com.elnodor.data.sync.SyncWorker_HiltModule;
import com.elnodor.data.worker.LinkHealthCheckWorker_HiltModule;
import com.elnodor.data.worker.ReminderNotificationWorker_HiltModule;
import com.elnodor.widget.glance.WidgetUpdateWorker_HiltModule;

import dagger.Component;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import worker.NotificationScheduler;
import notification.NotificationSchedulerEntryPoint;

import app.settings.TimezonePrefs;

import repository.TodoRepository;

import java.util.Set;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, ApplicationContextModule.class, DatabaseModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class, LinkHealthCheckWorker_HiltModule.class, NetworkModule.class, ReminderNotificationWorker_HiltModule.class, RepositoryModule.class, ElnoDorApp_HiltComponents$ActivityRetainedCBuilderModule.class, ElnoDorApp_HiltComponents$ServiceCBuilderModule.class, SyncWorker_HiltModule.class, WidgetUpdateWorker_HiltModule.class})
@Singleton
public abstract class ElnoDorApp_HiltComponents$SingletonC implements ElnoDorAppInjector, NotificationSchedulerEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    // Raw Set read by the library fragment get-context fix entry point. Its contents come from the
    // flag module installed above.
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract void injectElnoDorApp(ElnoDorApp elnoDorApp);

    @Override
    public abstract NotificationScheduler notificationScheduler();

    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract TimezonePrefs timezonePreferences();

    @Override
    public abstract TodoRepository todoRepository();
}
