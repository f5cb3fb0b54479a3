/*
 * Registers the view-with-fragment subcomponent and serves ViewWithFragmentBuilderBinding wherever
 * a ViewWithFragmentComponentBuilder is requested.
 */
package com.elnodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ViewWithFragmentC.class})
interface ElnoDorApp_HiltComponents$ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentBuilderBinding viewWithFragmentBuilderBinding);
}
