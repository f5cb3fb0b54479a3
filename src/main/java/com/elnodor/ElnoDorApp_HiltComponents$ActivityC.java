/*
 * Declares the per-activity Dagger subcomponent. It installs the activity and default view-model
 * factory modules, plus the builder modules that make fragment and view subcomponents its
 * children. Its abstract methods are the entry points that Hilt code reaches. They inject
 * MainActivity's fields, hand out fragment and view component builders, and supply the internal
 * factory used to create view models for the activity.
 */
package com.elnodor;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

@Subcomponent(modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.class, ElnoDorApp_HiltComponents$FragmentCBuilderModule.class, ElnoDorApp_HiltComponents$ViewCBuilderModule.class})
public abstract class ElnoDorApp_HiltComponents$ActivityC implements MainActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // The generated component implements this method, and Hilt_MainActivity.inject calls it at
    // most once per activity instance.
    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();
}
