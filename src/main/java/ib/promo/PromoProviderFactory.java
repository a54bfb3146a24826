package ib.promo;

import remote.ApiService;

import android.content.SharedPreferences;

import di.base.Provider;

import tradingaccount.usecase.GetAccountTypesUseCase;

import factory.Factory;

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
    // type selects the product. The provider must supply the argument type of that case, or the
    // constructor call fails with ClassCastException.
    switch (type) { 
      case 0: return new GetPromoMaterialOptionsUseCase(((Provider<ApiService>)provider).get());
      case 1: return new GetAccountTypesUseCase(((Provider<ApiService>)provider).get());
      // Every type other than 0 and 1 lands here and needs a SharedPreferences provider.
      default: return new WalletPositionStore(((Provider<SharedPreferences>)provider).get());
    }
  }

}
