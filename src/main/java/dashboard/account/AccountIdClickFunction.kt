/*
 * Handles a click on an account id by picking which navigation event to send, all inside a
 * coroutine on the view model scope. The id is looked up among all trading accounts. The account's
 * restrictions and its wallet then decide the outcome.
 */
package dashboard.account

import androidx.lifecycle.viewModelScope
import app.payment.PaymentFlowTags
import com.bravenor.domain.model.Restriction
import kotlinx.coroutines.launch
import payment.findById
import trading.product.findById as findTradingAccountById
import trading.product.hasRestriction

internal class AccountIdClickFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(accountId: String) {
    viewModel.viewModelScope.launch {
      val account = viewModel.allAccounts.findTradingAccountById(accountId)
      if (account != null) {
        // Deposit-restricted accounts get the restriction dialog and never reach the wallet lookup
        // or analytics.
        if (account.hasRestriction(Restriction.DEPOSIT)) {
          viewModel.sendAction(NavigationEvent.AccountRestrictionDialog)
        } else {
          viewModel.viewModelScope.launch {
            val wallet = viewModel.wallets.findById(account.walletId)
            // Logged before the wallet check, so the event is recorded even when no wallet
            // matches.
            viewModel.logAnalyticsEventUseCase.logEvent(
              PaymentFlowTags.DepositFlowTags.startFlow,
              "param_device_name" to viewModel.deviceName, "param_device_id" to viewModel.deviceId
            )
            // With no wallet for the account's walletId, nothing is navigated.
            if (wallet != null) {
              viewModel.sendAction(NavigationEvent.Deposit(wallet, account))
            }
          }
        }
      } else {
        // An id missing from allAccounts sends a generic error event.
        viewModel.sendAction(NavigationEvent.ShowError(Exception()))
      }
    }
  }
}
