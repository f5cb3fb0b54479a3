/*
 * Declares ReaderModeViewModel as the implementation supplied for this module's ViewModel binding.
 */
package com.elnodor.presentation.reader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ReaderModeViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(ReaderModeViewModel vm);
}
