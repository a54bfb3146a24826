/*
 * Handles the result of a single-choice sheet. Only a checked choice does anything: it sets state
 * through StateReducer.instance, then launches wallet creation for the chosen index in the view
 * model's scope. Any other result is ignored.
 */
package beldevan

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlinx.coroutines.launch

class ChoiceSheetHandler(
    private val fragment: BeldeVanFragment,
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            val selectedIndex = result.selectedIndex
            viewModel.setState(StateReducer.instance)
            viewModel.viewModelScope.launch {
                createBeldeVan(viewModel, selectedIndex)
            }
        }
    }
}
