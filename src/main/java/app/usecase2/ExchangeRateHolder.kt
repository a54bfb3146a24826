/*
 * Wraps one ExchangeRateApi instance, exposed as a public property.
 */
package app.usecase2

import exchangerate.ExchangeRateApi

public class ExchangeRateHolder(
  public val getLatestExchangeRateUseCase: ExchangeRateApi,
) {
  public companion object {
  }
}
