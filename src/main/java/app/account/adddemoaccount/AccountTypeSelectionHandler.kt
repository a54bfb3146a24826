package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

internal class AccountTypeSelectionHandler(
    private val fragment: AddDemoAccountFragment
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            // Despite the handler name, the index reads the leverages list, so the sheet must list
            // leverages in the same order.
            val selectedLeverage = viewModel.leverages[result.selectedIndex]
            viewModel.selectedLeverage = selectedLeverage
            // Classification and account type depend on this choice, so they are cleared before
            // leverages reload.
            viewModel.selectedClassification = null
            viewModel.selectedAccountType = null
            viewModel.loadLeverages()
            viewModel.updateState()
        }
    }
}
