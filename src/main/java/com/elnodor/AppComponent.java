/*
 * Names the Hilt activity-retained component builder type for this app, adding no members of its
 * own.
 */
package com.elnodor;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface AppComponent extends ActivityRetainedComponentBuilder {
}
