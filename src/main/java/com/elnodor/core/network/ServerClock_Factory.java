/*
 * Supplies ServerClock objects with no dependencies; get and newInstance each construct a new
 * clock, while create returns ServerClockFactoryHolder.INSTANCE.
 */
package com.elnodor.core.network;

import javax.inject.Provider;

import app.net.ServerClock;
import app.net.ServerClockFactoryHolder;

public final class ServerClock_Factory implements Provider<ServerClock> {
  @Override
  public ServerClock get() {
    return newInstance();
  }

  public static ServerClock_Factory create() {
    return ServerClockFactoryHolder.INSTANCE;
  }

  public static ServerClock newInstance() {
    return new ServerClock();
  }
}
