/*
 * Keeps one ServerClock_Factory for the whole process, so callers share it instead of building new
 * ones.
 */
package app.net;

import com.elnodor.core.network.ServerClock_Factory;

/**
 * The one shared ServerClock_Factory (Dagger's InstanceHolder): the factory has no state, and the JVM
 * builds INSTANCE once, when create() first reaches this class.
 */
public final class ServerClockFactoryHolder {
  public static final ServerClock_Factory INSTANCE = new ServerClock_Factory();

  /**
   * Private, so no holder object is ever made.
   */
  private ServerClockFactoryHolder() {
  }
}
