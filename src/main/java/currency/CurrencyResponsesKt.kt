/*
 * Maps each currency response's id to a java.util.Currency, keeping list order.
 */
package currency

import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse

import java.util.Currency

internal fun List<CurrencyResponse>.toCurrencies(): List<Currency> =
    map { Currency.getInstance(it.id) }
