/*
 * Stores a leverage chosen in a single-choice sheet on the add-account view model and refreshes
 * the form. Any result other than SingleChoiceChecked is ignored.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlin.jvm.internal.Lambda

class OnListItemSelected(val fragment: AddAccountFragment) : Lambda<Unit>(1), (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val vm = fragment.viewModel
            // The result is null when leverages is null or the index falls outside it.
            vm.selectedLeverage = vm.leverages?.getOrNull(result.selectedIndex)
            vm.updateFormState()
        }
    }
}
