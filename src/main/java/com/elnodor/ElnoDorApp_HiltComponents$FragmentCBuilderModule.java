package com.elnodor;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@Module(subcomponents = {ElnoDorApp_HiltComponents$FragmentC.class})
interface ElnoDorApp_HiltComponents$FragmentCBuilderModule {
    // Hands the app's builder on as the library fragment builder type, which it does not extend.
    @Provides
    static FragmentComponentBuilder bind(ElnoDorFragmentComponentBuilder elnoDorFragmentComponentBuilder) {
        return elnoDorFragmentComponentBuilder.fragmentComponentBuilder();
    }
}
