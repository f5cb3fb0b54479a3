/*
 * Declares the per-fragment Dagger subcomponent, a child of the activity component. Through its
 * builder module, it in turn parents view-with-fragment components. It exposes the view-model
 * factory used for fragments and a builder for views attached to a fragment.
 */
package com.elnodor;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

@Subcomponent(modules = {ElnoDorApp_HiltComponents$ViewWithFragmentCBuilderModule.class})
public abstract class ElnoDorApp_HiltComponents$FragmentC implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
}
