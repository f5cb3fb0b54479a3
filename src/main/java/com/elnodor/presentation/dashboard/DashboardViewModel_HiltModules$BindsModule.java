/*
 * Dagger module that exposes DashboardViewModel under the ViewModel type through an abstract
 * binding.
 */
package com.elnodor.presentation.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DashboardViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(DashboardViewModel viewmodel);
}
