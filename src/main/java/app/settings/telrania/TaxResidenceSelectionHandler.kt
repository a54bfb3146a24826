/*
 * On a checked choice, stores the tax code at the chosen index in the form's usTaxType and then
 * updates the UI state. Any other result changes nothing.
 */
package app.settings.telrania

import app.ib.thankyou.ActionLambda
import app.taxform.DefaultsHolder
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

class TaxResidenceSelectionHandler(
    private val fragment: TelraNiaFormFragment
) : (SingleChoiceSheetDialog.SingleChoiceResult?) -> Unit {

    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult?) {
        when (result) {
            is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                val vm = fragment.viewModel
                // The index is used directly, so it must lie within taxResidenceCodes.
                vm.form = vm.form?.copy(usTaxType = DefaultsHolder.taxResidenceCodes[result.selectedIndex])
                // The new state is whatever ActionLambda(2, vm) returns for the current state,
                // cast to TelraNiaFormState.
                vm.setState { ActionLambda(2, vm)(this) as TelraNiaFormState }
            }
            else -> {}
        }
    }
}
