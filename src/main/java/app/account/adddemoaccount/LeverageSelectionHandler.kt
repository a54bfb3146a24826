package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LeverageSelectionHandler(
    private val fragment: AddDemoAccountFragment
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            // The index reads the leverages list, so the sheet order must match it.
            val selectedLeverage = viewModel.leverages[result.selectedIndex]
            viewModel.selectedLeverage = selectedLeverage
            viewModel.selectedClassification = null
            // The classifications load only while creating an account (a UK or EU client picks
            // one); otherwise the cleared account type alone is refreshed.
            if (viewModel.isCreatingAccount) {
                viewModel.viewModelScope.launch { viewModel.getClassifications() }
            }
            viewModel.updateState()
        }
    }
}
