/*
 * Registers the view subcomponent and serves ViewBuilderBinding wherever a ViewComponentBuilder is
 * requested.
 */
package com.elnodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ViewC.class})
interface ElnoDorApp_HiltComponents$ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewBuilderBinding viewBuilderBinding);
}
