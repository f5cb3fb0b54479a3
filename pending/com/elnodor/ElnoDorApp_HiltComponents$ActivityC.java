package com.elnodor;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Activity-level component. Implementing MainActivityInjector is what makes the cast in
 * Hilt_MainActivity.inject valid. Its two builder modules make fragment and view components its
 * children.
 */
@Subcomponent(modules = {dagger.hilt.android.internal.modules.b_2.class, w9.j_2.class, ElnoDorApp_HiltComponents$FragmentCBuilderModule.class, ElnoDorApp_HiltComponents$ViewCBuilderModule.class})
public abstract class ElnoDorApp_HiltComponents$ActivityC implements MainActivityInjector, s9.a_2, w9.a_2, w9.k, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, x9.a_2 {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract w9.c_2 getHiltInternalFactoryFactory();

    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();
}
