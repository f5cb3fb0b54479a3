/*
 * App-level subtype of ServiceComponentBuilder that the service builder module binds.
 */
package com.elnodor;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceBuilderBinding extends ServiceComponentBuilder {
}
