/*
 * Registers the service subcomponent and serves ServiceBuilderBinding wherever a
 * ServiceComponentBuilder is requested.
 */
package com.elnodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ServiceC.class})
interface ElnoDorApp_HiltComponents$ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceBuilderBinding serviceBuilderBinding);
}
