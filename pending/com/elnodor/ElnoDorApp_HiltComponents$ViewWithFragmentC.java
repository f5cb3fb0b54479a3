package com.elnodor;

import dagger.Subcomponent;

/**
 * View-in-fragment component with no modules and no members of its own.
 */
@Subcomponent
public abstract class ElnoDorApp_HiltComponents$ViewWithFragmentC implements x9.a_2 {
}
