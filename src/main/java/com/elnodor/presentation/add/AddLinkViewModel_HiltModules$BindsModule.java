/*
 * Dagger module that exposes AddLinkViewModel under the ViewModel type through an abstract @Binds
 * method.
 */
package com.elnodor.presentation.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddLinkViewModel_HiltModules$BindsModule
{
    @Binds
    public abstract ViewModel binds(AddLinkViewModel addLinkViewModel);
}
