/*
 * Registers the view-model subcomponent and serves ViewModelBuilderBinding wherever the library
 * ViewModelComponentBuilder type is requested.
 */
package com.elnodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ViewModelC.class})
interface ElnoDorApp_HiltComponents$ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelBuilderBinding viewModelBuilderBinding);
}
