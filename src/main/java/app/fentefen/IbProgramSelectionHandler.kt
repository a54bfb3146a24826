/*
 * Applies a result from the single-choice sheet, acting only on a checked result. The picked index
 * chooses from the view model's ibPrograms. The handler then stores that program in state and
 * loads its details in viewModelScope.
 */
package app.fentefen

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import kotlinx.coroutines.launch

class IbProgramSelectionHandler(val fragment: FenteFenFragment) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(selectionResult: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (selectionResult is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            // selectedIndex is used as a direct index, so it must be a valid position in
            // ibPrograms.
            viewModel.selectedProgram = viewModel.ibPrograms[selectionResult.selectedIndex]
            viewModel.selectedProgram?.let { program ->
                viewModel.setState { copy(selectedIbProgram = program) }
                viewModel.viewModelScope.launch { viewModel.loadIbProgramDetails(program) }
            }
        }
    }
}
