/*
 * Registers the activity subcomponent and serves ElnoDorActivityComponentBuilder wherever an
 * ActivityComponentBuilder is requested.
 */
package com.elnodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ActivityC.class})
interface ElnoDorApp_HiltComponents$ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ElnoDorActivityComponentBuilder elnoDorActivityComponentBuilder);
}
