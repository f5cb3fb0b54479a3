/*
 * Binds FeedViewModel to the ViewModel type for Dagger injection.
 */
package com.elnodor.presentation.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class FeedViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(FeedViewModel viewModel);
}
