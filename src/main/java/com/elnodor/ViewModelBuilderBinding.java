/*
 * App-level subtype of ViewModelComponentBuilder that the view-model builder module binds.
 */
package com.elnodor;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelBuilderBinding extends ViewModelComponentBuilder {
}
