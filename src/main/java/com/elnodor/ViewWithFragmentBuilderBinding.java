/*
 * App-level subtype of ViewWithFragmentComponentBuilder that its builder module binds.
 */
package com.elnodor;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface ViewWithFragmentBuilderBinding extends ViewWithFragmentComponentBuilder {
}
