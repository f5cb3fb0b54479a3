/*
 * Activity component builder type that adds nothing to the Hilt library builder it extends.
 */
package com.elnodor;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ElnoDorActivityComponentBuilder extends ActivityComponentBuilder {
}
