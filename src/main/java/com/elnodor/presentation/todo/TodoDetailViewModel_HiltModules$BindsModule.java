package com.elnodor.presentation.todo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TodoDetailViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(TodoDetailViewModel vm);
}
