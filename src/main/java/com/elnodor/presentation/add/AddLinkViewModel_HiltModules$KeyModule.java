/*
 * Dagger module whose single @Provides method returns the fully qualified AddLinkViewModel class
 * name as a String.
 */
package com.elnodor.presentation.add;

import dagger.Module;
import dagger.Provides;

@Module
public final class AddLinkViewModel_HiltModules$KeyModule
{
    @Provides
    public static String provide()
    {
        return "com.elnodor.presentation.add.AddLinkViewModel";
    }
}
