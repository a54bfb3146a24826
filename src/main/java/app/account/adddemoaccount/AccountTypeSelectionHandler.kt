/*
 * Handles the account-type sheet result. A checked result stores the chosen type on the fragment's
 * view model, clears the dependent choices, reloads leverages and refreshes state. Any other
 * result is ignored.
 */
package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

internal class AccountTypeSelectionHandler(
    private val fragment: AddDemoAccountFragment
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            // The sheet index reads accountTypes directly, so the sheet's items must follow that
            // list's order.
            val selectedAccountType = viewModel.accountTypes[result.selectedIndex]
            viewModel.selectedAccountType = selectedAccountType
            // Leverage and classification depend on this choice, so they are cleared before
            // leverages reload.
            viewModel.selectedLeverage = null
            viewModel.selectedClassification = null
            viewModel.loadLeverages()
            viewModel.updateState()
        }
    }
}
