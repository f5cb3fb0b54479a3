/*
 * Dagger module whose abstract @Binds method makes TagsViewModel available as a ViewModel.
 */
package com.elnodor.presentation.tags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TagsViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(TagsViewModel vm);
}
