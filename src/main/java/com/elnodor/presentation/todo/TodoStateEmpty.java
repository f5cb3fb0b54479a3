package com.elnodor.presentation.todo;

public final class TodoStateEmpty extends TodoState {

   /**
    * Carries no data, so this single shared instance stands for every empty state.
    */
   public static final TodoStateEmpty instance = new TodoStateEmpty();
}
