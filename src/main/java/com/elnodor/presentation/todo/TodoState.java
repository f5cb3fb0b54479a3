package com.elnodor.presentation.todo;

public abstract class TodoState {

}
