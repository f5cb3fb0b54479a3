/*
 * Declares an empty subcomponent for views inside fragments, with no modules or entry points.
 */
package com.elnodor;

import dagger.Subcomponent;

@Subcomponent
public abstract class ElnoDorApp_HiltComponents$ViewWithFragmentC implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
