package dashboard.account

import com.bravenor.domain.model.Restriction
import com.bravenor.trading.product.findById
import com.bravenor.trading.product.hasRestriction
import com.bravenor.ui.dashboard.account.AccountAction.AccountRestrictionDialog
import com.bravenor.ui.dashboard.account.AccountAction.ChangeInvestorPasswordDialog
import com.bravenor.ui.dashboard.account.AccountAction.ChangeTaPasswordDialog
import com.bravenor.ui.dashboard.account.AccountAction.ResetPasswordDialog
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog

/**
 * Routes the button picked in the account action sheet to a dialog action on the fragment's
 * account view model.
 */
class MultiActionSheetHandler(
    private val fragment: AccountsFragment,
) : (MultiActionSheetDialog.MultiActionResult) -> Unit {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        when (result) {
            is MultiActionSheetDialog.MultiActionResult.FirstButtonClicked -> {
                // A result with no account id is ignored, so no dialog opens.
                result.resultArgument?.let { accountId ->
                    with(fragment.accountViewModel) {
                        val account = findById(accountId, allAccounts)
                        // An account not found in allAccounts has no restrictions, so the reset
                        // dialog still opens for it.
                        if (account?.hasRestriction(Restriction.RESET_MASTER_PASSWORD) == true) {
                            sendAction(AccountRestrictionDialog)
                        } else {
                            sendAction(ResetPasswordDialog(accountId))
                        }
                    }
                }
            }

            is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked -> {
                result.resultArgument?.let { accountId ->
                    with(fragment.accountViewModel) {
                        val account = findById(accountId, allAccounts)
                        // Each button checks its own restriction, so one account can be blocked
                        // from changing the master password yet allowed to reset it.
                        if (account?.hasRestriction(Restriction.CHANGE_MASTER_PASSWORD) == true) {
                            sendAction(AccountRestrictionDialog)
                        } else {
                            // The leverage flag is looked up per account id and passed along with
                            // it.
                            sendAction(ChangeTaPasswordDialog(accountId, hasLeverageOption(accountId)))
                        }
                    }
                }
            }

            is MultiActionSheetDialog.MultiActionResult.ThirdButtonClicked -> {
                result.resultArgument?.let { accountId ->
                    with(fragment.accountViewModel) {
                        val account = findById(accountId, allAccounts)
                        if (account?.hasRestriction(Restriction.CHANGE_INVESTOR_PASSWORD) == true) {
                            sendAction(AccountRestrictionDialog)
                        } else {
                            sendAction(ChangeInvestorPasswordDialog(accountId, hasLeverageOption(accountId)))
                        }
                    }
                }
            }

            is MultiActionSheetDialog.MultiActionResult.FourthButtonClicked -> {
            }
        }
    }
}
