package com.elnodor;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Declares nothing beyond FragmentComponentBuilder and only gives it this application's name.
 */
public interface ElnoDorFragmentComponentBuilder extends FragmentComponentBuilder {
}
