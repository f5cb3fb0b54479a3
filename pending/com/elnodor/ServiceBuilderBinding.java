package com.elnodor;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The service component's builder type (Hilt's ServiceC.Builder), implemented by
 * ServiceComponentBuilderImpl.
 */
public interface ServiceBuilderBinding extends ServiceComponentBuilder {
}
