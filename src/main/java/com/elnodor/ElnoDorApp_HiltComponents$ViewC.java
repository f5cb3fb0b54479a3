/*
 * Declares an empty view subcomponent that has no modules or entry points.
 */
package com.elnodor;

import dagger.Subcomponent;

@Subcomponent
public abstract class ElnoDorApp_HiltComponents$ViewC implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
