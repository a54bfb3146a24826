/*
 * Builds a new IbPromoUseCases on every get(); the nested holder keeps one shared factory
 * instance.
 */
package ib.promo;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory {

  @Override
  public Object get() {
    return new IbPromoUseCases();
  }

  public static final class Holder {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}
