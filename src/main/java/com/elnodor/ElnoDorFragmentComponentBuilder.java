package com.elnodor;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * The fragment half of FragmentViewComponentBuilder, which serves both the fragment and the view
 * component. Its build step is named buildFragmentComponent because build() is the view one, so
 * the builder is handed to Hilt through {@link #fragmentComponentBuilder()}.
 */
public interface ElnoDorFragmentComponentBuilder {
  ElnoDorFragmentComponentBuilder fragment(Fragment fragment);

  FragmentComponent buildFragmentComponent();

  /** This builder as the library's FragmentComponentBuilder: fragment() and build() pass through. */
  default FragmentComponentBuilder fragmentComponentBuilder() {
    final ElnoDorFragmentComponentBuilder builder = this;
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        builder.fragment(fragment);
        return this;
      }

      @Override
      public FragmentComponent build() {
        return builder.buildFragmentComponent();
      }
    };
  }
}
