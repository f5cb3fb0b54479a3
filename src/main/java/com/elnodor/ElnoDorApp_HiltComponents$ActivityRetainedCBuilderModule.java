/*
 * Registers the activity-retained subcomponent and serves AppComponent wherever the library
 * retained-component builder type is requested.
 */
package com.elnodor;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ActivityRetainedC.class})
interface ElnoDorApp_HiltComponents$ActivityRetainedCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(AppComponent appComponent);
}
