/*
 * Builds one of three objects, chosen by the int code fixed at construction, from a single value
 * taken from the untyped provider. Codes 0 and 1 need a MobileApi provider. Every other code,
 * negative ones included, needs a SharedPreferences provider and yields a WalletPositionStore.
 */
package ib.promo;

import app.remote.MobileApi;

import android.content.SharedPreferences;

import di.base.Provider;

import tradingaccount.usecase.GetAccountTypesUseCase;

import dagger.internal.Factory;

import wallet.WalletPositionStore;

public final class PromoProviderFactory implements Factory {
  public final int type;

  public final Provider provider;

  public PromoProviderFactory(Provider provider, int type) {
    this.type = type;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (type) { 
      case 0: return new GetPromoMaterialOptionsUseCase(((Provider<MobileApi>)provider).get());
      case 1: return new GetAccountTypesUseCase(((Provider<MobileApi>)provider).get());
      default: return new WalletPositionStore(((Provider<SharedPreferences>)provider).get());
    }
  }

}
