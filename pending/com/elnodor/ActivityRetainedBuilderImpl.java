package com.elnodor;

public final class ActivityRetainedBuilderImpl implements AppComponent {
    public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public ActivityRetainedBuilderImpl(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonC) {
        singletonComponent = singletonC;
    }

    /**
     * Each call creates a new retained component, all sharing the one singleton component.
     */
    public final s9.b_2 a() {
        return new DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonComponent, 0);
    }
}
