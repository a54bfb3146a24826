/*
 * Reads the current wallets once and keeps those that pass filterWalletsByTypeOne and are not
 * restricted from adding a trading account. It stores them and then refreshes the form state.
 */
package account.addaccount.coroutines

import com.bravenor.domain.model.Restriction
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import kotlinx.coroutines.flow.first
import payment.filterNotRestricted
import payment.filterWalletsByTypeOne

internal suspend fun AddAccountViewModel.getWallets() {
    val latestWallets = observeWalletsUseCase.invoke().first()
    wallets = latestWallets
        .filterWalletsByTypeOne()
        .filterNotRestricted(Restriction.ADD_TRADING_ACCOUNT)

    updateFormState()
}
