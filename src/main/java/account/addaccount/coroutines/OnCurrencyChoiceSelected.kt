/*
 * Applies a currency chosen in a single-choice sheet to the add-account view model, then refreshes
 * the fees and the form. Any result other than SingleChoiceChecked is ignored.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlin.jvm.internal.Lambda

class OnCurrencyChoiceSelected(val fragment: AddAccountFragment) : Lambda<Unit>(1), (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val vm = fragment.viewModel
            // getOrNull turns an out-of-range index into a null currency instead of throwing.
            vm.selectedCurrency = vm.campaignCurrencies.getOrNull(result.selectedIndex)
            // The currency is set first, so both loadFees and updateFormState see the new choice.
            vm.loadFees()
            vm.updateFormState()
        }
    }
}
