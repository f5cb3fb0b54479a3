package com.elnodor.data.mapper;

import javax.inject.Provider;

import app.todo.TodoParser;
import com.elnodor.data.mapper.TodoMarkdownMapperFactoryHolder;

/**
 * Reuses one shared factory, since it has no fields.
 */
public final class TodoMarkdownMapper_Factory implements Provider<TodoParser> {
  @Override
  public TodoParser get() {
    return newInstance();
  }

  public static TodoMarkdownMapper_Factory create() {
    return TodoMarkdownMapperFactoryHolder.INSTANCE;
  }

  public static TodoParser newInstance() {
    return new TodoParser();
  }
}
