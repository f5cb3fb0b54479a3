/*
 * Single-method contract that is handed an existing MainActivity to fill its dependencies.
 */
package com.elnodor;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
