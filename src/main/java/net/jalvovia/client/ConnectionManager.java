/*
 * Implements a deprecated ClientConnectionManager over a SchemeRegistry, with a volatile flag, set
 * under the instance lock, that records shutdown. requestConnection returns a request object whose
 * getConnection defers to the manager. The manager rejects a null route and, once shutdown has run
 * (directly or from finalize), fails its state check.
 */
package net.jalvovia.client;

import validation.Checks;

import conditions.Conditions;
import conn.ClientConnectionManager;
import conn.ConnectionRequest;
import conn.ManagedConnection;
import logging.Logs;
import route.HttpRoute;
import scheme.SchemeRegistry;

import java.util.concurrent.atomic.AtomicLong;

@Deprecated
public final class ConnectionManager implements ClientConnectionManager {
  static {
    // The created counter is not kept.
    new AtomicLong();
  }

  public final SchemeRegistry schemeRegistry;

  public volatile boolean shutdownRequested;

  public ConnectionManager(SchemeRegistry schemeregistry) {
    Logs.getLog(ConnectionManager.class);
    schemeRegistry = schemeregistry;
    Logs.getLog(LegacyStub.class);
  }

  @Override
  public final SchemeRegistry getSchemeRegistry() {
    return schemeRegistry;
  }

  @Override
  public final ConnectionRequest requestConnection(final HttpRoute route, final Object state) {
    // abort does nothing; route and state are captured here and are read only when getConnection
    // is called.
    return new ConnectionRequest() {
      @Override
      public final void abort() {
      }

      @Override
      public final ManagedConnection getConnection() {
        return ConnectionManager.this.getConnection(route, state);
      }
    };
  }

  private ManagedConnection getConnection(HttpRoute route, Object state) {
    Checks.notNull(route, "Route");
    synchronized (this) {
      Conditions.check("Connection manager has been shut down", !shutdownRequested);
      throw null;
    }
  }

  @Override
  public final void finalize() throws Throwable {
    // Shutdown runs before the superclass finalizer, and the finally block ensures the superclass
    // still finalizes if shutdown throws.
    try {
      shutdown();
    } finally {
      super.finalize();
    }
  }

  @Override
  public final void shutdown() {
    synchronized (this) {
      shutdownRequested = true;
    }
  }
}
