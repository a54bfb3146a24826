/*
 * Builds one of seven objects, chosen by the int code given at construction, from a single value
 * taken from the untyped provider on each get() call. The caller must pair each code with a
 * provider of the matching type. The cast is unchecked, so a mismatch shows up only as a
 * ClassCastException inside get(), when the value reaches the constructor.
 */
package app.readdocument;

import di.base.Provider;

import app.usecase2.DownloadFileUseCase;
import app.usecase2.ExchangeRateHolder;

import app.dateformat.SetDateFormatTypeUseCase;
import app.demoaccount.DemoAccountCurrenciesUseCase;
import app.transaction.usecase.CreateWithdrawTransactionUseCase;
import app.twofactor.Get2FAMethodsUseCase;

import app.remote.MobileApi;

import tradingaccount.usecase.ResetTaPasswordUseCase;

import verification.TwoFactorUseCase;

import exchangerate.ExchangeRateApi;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
  /**
   * Fixed selector for get(); no range check is made, so out-of-range values fall to the default
   * branch.
   */
  public final int type;

  public final Provider provider;

  public ProviderFactory(Provider provider, int type) {
    this.type = type;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (type) { 
      // For example, type 0 with a DownloadFileUseCase provider yields a ReadDocumentViewModel
      // built from that use case.
      case 0: return new ReadDocumentViewModel(((Provider<DownloadFileUseCase>)provider).get());
      case 1: return new ResetTaPasswordUseCase(((Provider<MobileApi>)provider).get());
      case 2: return new CreateWithdrawTransactionUseCase(((Provider<MobileApi>)provider).get());
      case 3: return new TwoFactorUseCase(((Provider<Get2FAMethodsUseCase>)provider).get());
      // This case needs an ExchangeRateApi provider, not MobileApi.
      case 4: return new ExchangeRateHolder(((Provider<ExchangeRateApi>)provider).get());
      case 5: return new SetDateFormatTypeUseCase(((Provider<MobileApi>)provider).get());
      // Every type other than 0–5 lands here and needs an MobileApi provider.
      default: return new DemoAccountCurrenciesUseCase(((Provider<MobileApi>)provider).get());
    }
  }

}
