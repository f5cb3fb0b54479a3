package com.elnodor;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * The activity component's builder type (Hilt's ActivityC.Builder). ActivityComponentBuilderImpl
 * implements it; the activity builder module binds it as the library's ActivityComponentBuilder.
 */
public interface ElnoDorActivityComponentBuilder extends ActivityComponentBuilder {
}
