/*
 * Reacts to a leverage choice from a single-choice sheet. When an option is checked and its id
 * differs from the active account's current leverage id, it sends ChangeLeverage with the account
 * id, the old and new leverage names and the new id. Other result types, an unchanged choice and a
 * missing active account all send nothing.
 */
package dashboard.account

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

class SingleChoiceResultHandler(
    val fragment: AccountsFragment,
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(
        result: SingleChoiceSheetDialog.SingleChoiceResult
    ) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val accountViewModel = fragment.accountViewModel
            val selectedIndex = result.selectedIndex
            val activeAccount = accountViewModel.activeAccount
            val currentLeverageId = activeAccount?.leverage?.id
            // With no active account, currentLeverageId is null and differs from any id, so the
            // null check below stops the send. If the current id is 3 and the chosen entry's id is
            // 3, nothing is sent.
            if (currentLeverageId != accountViewModel.ralnoNor[selectedIndex].id) {
                if (activeAccount != null) {
                    val fromLeverage = activeAccount.leverage.name
                    val leverage = accountViewModel.ralnoNor[selectedIndex]
                    accountViewModel.sendAction(NavigationEvent.ChangeLeverage(activeAccount.id, fromLeverage, leverage.name, leverage.id))
                }
            }
        }
    }
}
