/*
 * Builder that takes the singleton component at construction and a Service through service(), then
 * build() creates the service-level component from both; service() must be called before build().
 */
package com.elnodor;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.util.Objects;

public final class ServiceComponentBuilderImpl implements ServiceBuilderBinding {

    public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public Service service;

    public ServiceComponentBuilderImpl(
        DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // Rejects null at once with NullPointerException and returns this builder so build() can
        // be chained.
        this.service = Objects.requireNonNull(service);
        return this;
    }

    @Override
    public ElnoDorApp_HiltComponents$ServiceC build() {
        // Throws IllegalStateException if service() was never called, before any component is
        // constructed.
        dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
        return new DaggerElnoDorApp_HiltComponents_SingletonC$ServiceCImpl(singletonComponent, service, 0);
    }
}
