package net.jalvovia.client;

import strategy.DefaultStrategy;

public final class SingletonHolder {
  public static final SingletonHolder INSTANCE;

  static {
    SingletonHolder holder = new SingletonHolder();
    // Reads the shared instances so their classes are initialised first.
    org.apache.http.message.h_2 instance = org.apache.http.message.h_2.a;
    DefaultStrategy strategy = DefaultStrategy.INSTANCE;
    // Assigned last, so INSTANCE is set only after both shared classes are initialised.
    INSTANCE = holder;
  }
}
