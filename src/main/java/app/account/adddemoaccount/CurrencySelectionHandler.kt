/*
 * Applies a checked currency choice. It stores the currency at the sheet index from the view
 * model's list, clears account type, leverage and classification, reloads account types and
 * refreshes state.
 */
package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

internal class CurrencySelectionHandler(
    private val fragment: AddDemoAccountFragment
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            val selectedCurrency = viewModel.currencies[result.selectedIndex]
            viewModel.selectedCurrency = selectedCurrency
            viewModel.selectedAccountType = null
            viewModel.selectedLeverage = null
            viewModel.selectedClassification = null
            viewModel.loadAccountTypes()
            // This runs after the three clears, so the refreshed state shows the dependent choices
            // as empty.
            viewModel.updateState()
        }
    }
}
