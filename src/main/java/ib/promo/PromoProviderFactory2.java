/*
 * Builds one of five objects, chosen by the int code fixed at construction, from one value taken
 * from the single untyped provider on each get() call. The cast to the provider's type is
 * unchecked. Pairing a code with a provider of the wrong type therefore makes get() throw
 * ClassCastException when the value reaches the constructor.
 */
package ib.promo;

import app.remote.MobileApi;

import android.content.SharedPreferences;

import di.base.Provider;

import registration2.UploadBrisaRenDocumentUseCase;

import tradingaccount.usecase.GetCampaignSupportedCurrenciesUseCase;

import app.data.trustdevice.PreferencesStore;

import app.signin.ChangeCommunicationLanguageUseCase;

import dagger.internal.Factory;

public final class PromoProviderFactory2 implements Factory {
  public final int type;

  public final Provider provider;

  public PromoProviderFactory2(Provider provider, int type) {
    this.type = type;
    this.provider = provider;
  }

  @Override
  public Object get() {
    // type selects the product. Cases 0–2 and the default expect an MobileApi provider. Only case
    // 3 expects SharedPreferences.
    switch (type) { 
      case 0: return new GetPromoMaterialsUseCase(((Provider<MobileApi>)provider).get());
      case 1: return new UploadBrisaRenDocumentUseCase(((Provider<MobileApi>)provider).get());
      case 2: return new GetCampaignSupportedCurrenciesUseCase(((Provider<MobileApi>)provider).get());
      case 3: return new PreferencesStore(((Provider<SharedPreferences>)provider).get());
      // Any code outside 0 to 3, negative ones included, yields a
      // ChangeCommunicationLanguageUseCase.
      default: return new ChangeCommunicationLanguageUseCase(((Provider<MobileApi>)provider).get());
    }
  }

}
