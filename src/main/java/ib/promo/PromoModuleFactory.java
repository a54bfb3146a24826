/*
 * Builds a new PromoModule on every get(); the nested holder keeps one shared factory instance.
 */
package ib.promo;

import dagger.internal.Factory;

public final class PromoModuleFactory implements Factory {

  @Override
  public Object get() {
    return new PromoModule();
  }

  public static final class Holder {
    public static final PromoModuleFactory INSTANCE = new PromoModuleFactory();
  }
}
