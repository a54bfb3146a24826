/*
 * Works as the handler for MyBankAccountsAction values, turning each one into a side effect on the
 * given fragment.
 */
package app.ui.bankdetails

import com.bravenor.ui.settings.mybankaccounts.MyBankAccountsFragment
import ui.util.showErrorSnackbar

internal class ActionHandler(
    private val fragment: MyBankAccountsFragment,
) : (MyBankAccountsAction) -> Unit {

    override fun invoke(action: MyBankAccountsAction) {
        // ShowError is the only action, so every action ends as an error snackbar showing its
        // exception; a new subclass needs its own branch here.
        when (action) {
            is MyBankAccountsAction.ShowError -> fragment.showErrorSnackbar(action.e)
        }
    }
}
