/*
 * Records the withdraw-flow start event with device name and id before emitting navigation to
 * withdraw for the selected wallet.
 */
package app.wallet

import app.payment.PaymentFlowTags
import dashboard.WalletViewModel

internal fun WalletViewModel.startWithdrawFlow(data: WalletListRow.WalletData) {
    logAnalyticsEventUseCase.logEvent(
        PaymentFlowTags.WithdrawFlowTags.startFlow,
        "param_device_name" to deviceName,
        "param_device_id" to deviceId
    )
    sendAction(WalletEvent.NavigateToWithdraw(data.wallet))
}
