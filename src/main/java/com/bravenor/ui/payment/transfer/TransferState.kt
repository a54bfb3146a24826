/*
 * Immutable transfer screen state: both targets, the amounts as nullable strings, the exchange
 * rate state, and confirm and receiving-amount flags, all false or null by default.
 */
package com.bravenor.ui.payment.transfer

import transfer.FromTargetState
import transfer.ToTargetState

data class TransferState(
    val isConfirmEnabled: Boolean = false,
    val fromTargetState: FromTargetState = FromTargetState(),
    val toTargetState: ToTargetState = ToTargetState(),
    val fromAmount: String? = null,
    val toAmount: String? = null,
    val exchangeRateState: ExchangeRateView.State? = null,
    val isReceivingAmountVisible: Boolean = false
)
