/*
 * Pools connection entries keyed by HttpRoute, using the supplied factory to create entries
 * through RoutedPool.
 */
package net.jalvovia.client;

import pool.RoutedPool;
import poolentry.PoolEntryFactory;
import route.HttpRoute;

import java.util.concurrent.atomic.AtomicLong;

public final class RoutePool extends RoutedPool<HttpRoute, Object, Object> {

  static {
    // The created counter is not kept.
    new AtomicLong();
  }

  public RoutePool(PoolEntryFactory factory) {
    super(factory);
  }
}
