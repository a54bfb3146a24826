/*
 * Applies a checked classification choice from a single-choice sheet. The index picks an entry
 * from the view model's classifications, that entry becomes the selection, and state is refreshed.
 * Unchecked results do nothing.
 */
package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

internal class ClassificationSelectionHandler(
    private val fragment: AddDemoAccountFragment
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            // Unlike the currency and account-type handlers, this one clears and reloads nothing
            // downstream.
            val selectedClassification = viewModel.classifications[result.selectedIndex]
            viewModel.selectedClassification = selectedClassification
            viewModel.updateState()
        }
    }
}
