package com.elnodor;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * The view component's builder type (Hilt's ViewC.Builder), implemented by the view half of
 * FragmentViewComponentBuilder.
 */
public interface ViewBuilderBinding extends ViewComponentBuilder {
}
