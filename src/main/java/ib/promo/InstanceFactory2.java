package ib.promo;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory {

  @Override
  public Object get() {
    // Returns a new PromoModule on every call; nothing is cached.
    return new PromoModule();
  }

  /**
   * The holder class initializes INSTANCE on first access to Holder.
   */
  public static final class Holder {
    public static final InstanceFactory2 INSTANCE = new InstanceFactory2();
  }
}
