package com.elnodor;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Fragment-level component; its only child is the view-with-fragment component.
 */
@Subcomponent(modules = {ElnoDorApp_HiltComponents$ViewWithFragmentCBuilderModule.class})
public abstract class ElnoDorApp_HiltComponents$FragmentC implements s9.c_2, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, x9.a_2 {
    public abstract w9.c_2 getHiltInternalFactoryFactory();

    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
}
