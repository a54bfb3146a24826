/*
 * Reads the exchange rate out of a TransferOverviewState, giving null while none is set.
 */
package app.transfer.overview2

import com.bravenor.domain.model.transfer.ExchangeRate

internal object ExchangeRateSelector : (TransferOverviewState) -> ExchangeRate? {
    override fun invoke(state: TransferOverviewState): ExchangeRate? {
        return state.exchangeRate
    }
}
