package com.elnodor.presentation.todo;

public final class TodoStateLoaded extends TodoState {

   /**
    * Carries no data, so this single shared instance serves every use.
    */
   public static final TodoStateLoaded instance = new TodoStateLoaded();
}
