package com.elnodor;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {ElnoDorApp_HiltComponents$ActivityRetainedC.class})
interface ElnoDorApp_HiltComponents$ActivityRetainedCBuilderModule {
    // A request for v9.a_2 is served by the AppComponent binding.
    @Binds
    v9.a_2 bind(AppComponent appComponent);
}
