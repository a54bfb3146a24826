/*
 * Logs the withdraw-flow start event, tagged with the device name and id, and then asks the view
 * model to navigate to withdrawal for the given wallet, logging first.
 */
package beldevan

import app.payment.PaymentFlowTags.WithdrawFlowTags

internal class StartWithdrawFlowCoroutine(private val viewModel: BeldeVanViewModel, private val withdrawal: WalletListItem.WalletData) {

    operator fun invoke() {
        viewModel.logAnalyticsEventUseCase.logEvent(
            WithdrawFlowTags.startFlow,
            "param_device_name" to viewModel.deviceName,
            "param_device_id" to viewModel.deviceId
        )
        viewModel.sendAction(WalletAction.NavigateToWithdraw(withdrawal.wallet))
    }
}
