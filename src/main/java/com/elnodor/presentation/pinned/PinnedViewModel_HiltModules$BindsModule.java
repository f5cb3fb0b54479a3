/*
 * Declares PinnedViewModel as the type supplied for this module's ViewModel binding.
 */
package com.elnodor.presentation.pinned;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PinnedViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(PinnedViewModel vm);
}
