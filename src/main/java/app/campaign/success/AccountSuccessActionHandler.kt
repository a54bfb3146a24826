/*
 * Maps each AccountSuccessAction onto the given fragment. Deposit requests navigate to the
 * account-deposit destination with a PaymentProviderTarget built from the wallet and trading
 * account, and errors show an error snackbar.
 */
package app.campaign.success

import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.dashboard.account.success.AccountDepositDirections
import com.bravenor.ui.dashboard.account.success.CreateCampaignAccountSuccessFragment
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class AccountSuccessActionHandler (
    private val fragment: CreateCampaignAccountSuccessFragment
) : (AccountSuccessAction) -> Unit {
    /**
     * The when covers both sealed subtypes, so a new action subtype needs its own branch here.
     */
    override fun invoke(action: AccountSuccessAction) {
        when (action) {
            is AccountSuccessAction.NavigateToDeposit -> {
                navigateWhenResumed(
                    fragment,
                    directions = AccountDepositDirections.accountDeposit(
                        PaymentProviderTarget(
                            action.wallet,
                            action.tradingAccount
                        )
                    )
                )
            }

            is AccountSuccessAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
        }
    }
}
