package com.elnodor;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The view-model component's builder type (Hilt's ViewModelC.Builder), implemented by
 * ViewModelComponentBuilderImpl.
 */
public interface ViewModelBuilderBinding extends ViewModelComponentBuilder {
}
