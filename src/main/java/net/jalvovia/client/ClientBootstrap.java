package net.jalvovia.client;

import codec.DefaultCodec;
import logging.Logs;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Its static initialiser forces the codec and SingletonHolder classes to initialise before
 * INSTANCE is published.
 */
public final class ClientBootstrap {
  public static final ClientBootstrap INSTANCE;

  static {
    // The created counter is not kept.
    new AtomicLong();
    ClientBootstrap bootstrap = new ClientBootstrap();
    Logs.getLog(SocketConnection.class);

    Logs.getDefault().isEnabled();
    Logs.getDefault().isEnabled();
    // Reads the shared instances so their classes are initialised first.
    DefaultCodec codec = DefaultCodec.INSTANCE;
    SingletonHolder holder = SingletonHolder.INSTANCE;
    // Assigned last, so INSTANCE is non-null only after every step above has completed.
    INSTANCE = bootstrap;
  }
}
