/*
 * Logs the deposit-flow start event tagged with device name and id, then requests navigation to
 * deposit for the row's wallet.
 */
package app.wallet

import app.payment.PaymentFlowTags
import dashboard.WalletViewModel

internal fun WalletViewModel.startDepositFlow(data: WalletListRow.WalletData) {
    logAnalyticsEventUseCase.logEvent(
        PaymentFlowTags.DepositFlowTags.startFlow,
        "param_device_name" to deviceName,
        "param_device_id" to deviceId
    )
    sendAction(WalletEvent.NavigateToDeposit(data.wallet))
}
