/*
 * Handles the result of the single-choice sheet for IB programs. A checked choice is mapped by
 * index to an entry of availableIbPrograms and stored as the selected scheme. The screen is then
 * put into a busy state, and the info for that program is loaded.
 */
package calnorix

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import kotlinx.coroutines.launch

internal class SchemeSelectionListener(private val fragment: CalnoRixFragment) :
    (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Result kinds other than SingleChoiceChecked leave the view model unchanged.
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.viewModel
            // getOrNull returns null for an index out of range instead of throwing. For example,
            // index 3 with two programs gives null.
            val selectedProgram = viewModel.availableIbPrograms.getOrNull(
                result.selectedIndex
            )

            // Picking the scheme that is already selected does not reload anything.
            if (selectedProgram != null && viewModel.selectedIbScheme != selectedProgram) {
                viewModel.selectedIbScheme = selectedProgram
                // The register button and the program picker are switched off, and progress is
                // shown, before the request starts.
                viewModel.setState {
                    copy(
                        isRegisterButtonEnabled = false,
                        selectedIbProgram = selectedProgram,
                        isInProgress = true,
                        isProgramSelectionEnabled = false
                    )
                }
                viewModel.viewModelScope.launch {
                    viewModel.getIbInfoForSelectedProgram()
                }
            }
        }
    }
}
