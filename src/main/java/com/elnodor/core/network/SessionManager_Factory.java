/*
 * Supplies SessionManager objects with no dependencies; get and newInstance each build a new
 * manager, and create returns SessionManagerFactoryHolder.INSTANCE.
 */
package com.elnodor.core.network;

import javax.inject.Provider;

import app.net.SessionManager;
import app.net.SessionManagerFactoryHolder;

public final class SessionManager_Factory implements Provider<SessionManager> {
  @Override
  public SessionManager get() {
    return newInstance();
  }

  public static SessionManager_Factory create() {
    return SessionManagerFactoryHolder.INSTANCE;
  }

  public static SessionManager newInstance() {
    return new SessionManager();
  }
}
