package com.elnodor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$FragmentC.class})
interface ElnoDorApp_HiltComponents$FragmentCBuilderModule {
    // Maps the library fragment builder type to the app's builder.
    @Binds
    FragmentComponentBuilder bind(ElnoDorFragmentComponentBuilder elnoDorFragmentComponentBuilder);
}
