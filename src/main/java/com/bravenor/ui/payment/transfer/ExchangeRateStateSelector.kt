/*
 * Picks the exchange rate view state, possibly null, out of a TransferState.
 */
package com.bravenor.ui.payment.transfer

object ExchangeRateStateSelector : Function1<TransferState, ExchangeRateView.State?> {
    override fun invoke(state: TransferState) = state.exchangeRateState
}
