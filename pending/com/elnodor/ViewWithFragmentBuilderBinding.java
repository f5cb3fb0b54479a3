package com.elnodor;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * The view-with-fragment component's builder type (Hilt's ViewWithFragmentC.Builder), implemented
 * by ViewWithFragmentCBuilder.
 */
public interface ViewWithFragmentBuilderBinding extends ViewWithFragmentComponentBuilder {
}
