/*
 * Binds EditLinkViewModel to the ViewModel type so Dagger can supply it there.
 */
package com.elnodor.presentation.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class EditLinkViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(EditLinkViewModel viewModel);
}
