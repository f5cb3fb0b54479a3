/*
 * Dagger module that exposes DeadLinksViewModel under the ViewModel type through an abstract
 * binding.
 */
package com.elnodor.presentation.deadlinks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DeadLinksViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(DeadLinksViewModel viewmodel);
}
