/*
 * App-level subtype of ViewComponentBuilder that the view builder module binds.
 */
package com.elnodor;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewBuilderBinding extends ViewComponentBuilder {
}
