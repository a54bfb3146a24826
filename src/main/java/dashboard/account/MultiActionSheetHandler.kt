/*
 * Turns the button tapped in a multi-action sheet into a navigation event on the fragment's
 * account view model. Each of the first three buttons carries an account id and looks that account
 * up in allAccounts. Each then checks one restriction: CHANGE_INVESTOR_PASSWORD,
 * CHANGE_MASTER_PASSWORD or RESET_MASTER_PASSWORD. A restricted account gets
 * AccountRestrictionDialog, and any other account gets the matching password dialog. A result with
 * no id, or a tap on the fourth button, sends nothing.
 */
package dashboard.account

import com.bravenor.domain.model.Restriction
import trading.product.findById
import trading.product.hasRestriction
import dashboard.account.NavigationEvent.AccountRestrictionDialog
import dashboard.account.NavigationEvent.ChangeInvestorPasswordDialog
import dashboard.account.NavigationEvent.ChangeTaPasswordDialog
import dashboard.account.NavigationEvent.ResetPasswordDialog
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog

class MultiActionSheetHandler(
    private val fragment: AccountsFragment,
) : (MultiActionSheetDialog.MultiActionResult) -> Unit {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        when (result) {
            is MultiActionSheetDialog.MultiActionResult.ThirdButtonClicked -> {
                // A null id skips the whole branch, so no dialog opens.
                result.resultArgument?.let { accountId ->
                    with(fragment.accountViewModel) {
                        val account = allAccounts.findById(accountId)
                        // Comparing with true makes an account missing from allAccounts count as
                        // unrestricted, so the reset dialog still opens for that id.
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
                        val account = allAccounts.findById(accountId)
                        if (account?.hasRestriction(Restriction.CHANGE_MASTER_PASSWORD) == true) {
                            sendAction(AccountRestrictionDialog)
                        } else {
                            // Whether it is a Bravenor Trader account (no leverage option) is looked
                            // up per account id and passed along with it.
                            sendAction(ChangeTaPasswordDialog(accountId, !hasLeverageOption(accountId)))
                        }
                    }
                }
            }

            is MultiActionSheetDialog.MultiActionResult.FirstButtonClicked -> {
                result.resultArgument?.let { accountId ->
                    with(fragment.accountViewModel) {
                        val account = allAccounts.findById(accountId)
                        if (account?.hasRestriction(Restriction.CHANGE_INVESTOR_PASSWORD) == true) {
                            sendAction(AccountRestrictionDialog)
                        } else {
                            // As with the second button, the flag passed is the inverse of
                            // hasLeverageOption for this id.
                            sendAction(ChangeInvestorPasswordDialog(accountId, !hasLeverageOption(accountId)))
                        }
                    }
                }
            }

            is MultiActionSheetDialog.MultiActionResult.FourthButtonClicked -> {
            }
        }
    }
}
