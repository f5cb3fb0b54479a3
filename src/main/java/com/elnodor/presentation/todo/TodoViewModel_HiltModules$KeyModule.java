package com.elnodor.presentation.todo;

import dagger.Module;
import dagger.Provides;

@Module
public final class TodoViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.todo.TodoViewModel";
  }
}
