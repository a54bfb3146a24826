/*
 * Collects the trading-accounts flow, replacing legalEntityOptions with each emission until the
 * flow completes.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel

internal suspend fun AddAccountViewModel.observeTradingAccounts() {
    observeTradingAccountsUseCase.invoke()
        .collect {
            legalEntityOptions = it
        }
}
