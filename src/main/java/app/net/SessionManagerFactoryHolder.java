/*
 * Holds one SessionManager_Factory that every caller in the process shares and that is never
 * rebuilt.
 */
package app.net;

import com.elnodor.core.network.SessionManager_Factory;

/**
 * The one shared SessionManager_Factory (Dagger's InstanceHolder): the factory has no state, and the JVM
 * builds INSTANCE once, when create() first reaches this class.
 */
public final class SessionManagerFactoryHolder {
  public static final SessionManager_Factory INSTANCE = new SessionManager_Factory();

  /**
   * Private constructor: the class exists only to hold INSTANCE.
   */
  private SessionManagerFactoryHolder() {
  }
}
