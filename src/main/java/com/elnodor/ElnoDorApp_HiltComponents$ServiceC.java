/*
 * Declares an empty service subcomponent that has no modules or entry points.
 */
package com.elnodor;

import dagger.Subcomponent;

@Subcomponent
public abstract class ElnoDorApp_HiltComponents$ServiceC implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
