/*
 * Sets ElnoDorApp's workerFactory field. injectMembers pulls a HiltWorkerFactory from the provider
 * given at construction and writes it straight into the field through the static helper.
 */
package com.elnodor;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElnoDorApp_MembersInjector implements MembersInjector<ElnoDorApp> {
    private final Provider<HiltWorkerFactory> workerFactoryProvider;

    public ElnoDorApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
    }

    public static MembersInjector<ElnoDorApp> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
        return new ElnoDorApp_MembersInjector(workerFactoryProvider);
    }

    /**
     * This writes the field directly, so the field must not be private for the code to compile. A
     * null argument is stored as it is.
     */
    public static void injectWorkerFactory(ElnoDorApp instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }

    @Override
    public void injectMembers(ElnoDorApp instance) {
        injectWorkerFactory(instance, workerFactoryProvider.get());
    }
}
