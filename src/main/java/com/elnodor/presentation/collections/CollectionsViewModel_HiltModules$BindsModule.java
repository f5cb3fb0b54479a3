/*
 * Binds CollectionsViewModel as a ViewModel so the injector can provide it.
 */
package com.elnodor.presentation.collections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class CollectionsViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(CollectionsViewModel viewModel);
}
