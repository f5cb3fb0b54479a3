/*
 * Wraps the key module's String as a Provider. create always returns the one factory held by
 * InstanceHolder, and get delegates to provide. provide takes the string from
 * AddLinkViewModel_HiltModules$KeyModule and checks that it is not null before returning it.
 */
package com.elnodor.presentation.add;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AddLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Provider
{

    /**
     * The shared factory is held in a nested class, so it is created only when create first
     * touches InstanceHolder.
     */
    public static final class InstanceHolder
    {
        private static final AddLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLinkViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder()
        {
        }

        public static AddLinkViewModel_HiltModules_KeyModule_ProvideFactory getInstance()
        {
            return INSTANCE;
        }
    }

    public static AddLinkViewModel_HiltModules_KeyModule_ProvideFactory create()
    {
        return InstanceHolder.getInstance();
    }

    public static String provide()
    {
        String key = AddLinkViewModel_HiltModules$KeyModule.provide();
        // Throws if the module ever returns null instead of passing null on to callers.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override 
    public String get()
    {
        return provide();
    }
}
