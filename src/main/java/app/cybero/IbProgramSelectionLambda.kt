/*
 * Handles the result of a single-choice sheet for the clients fragment. A checked choice becomes
 * the view model's selected program, is pushed into the state, and starts a coroutine that fetches
 * the referral URL for it. Other results are ignored.
 */
package app.cybero

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class IbProgramSelectionLambda(
    private val clientsFragment: CybeRoFragment,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val result = p1 as SingleChoiceSheetDialog.SingleChoiceResult
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            with(clientsFragment.viewModel) {
                // selectedIndex must lie within ibPrograms, otherwise the lookup throws.
                selectedProgram = ibPrograms[result.selectedIndex]
                val selectedUserIbProgram = selectedProgram
                if (selectedUserIbProgram != null) {
                    setState { copy(selectedIbProgram = selectedUserIbProgram) }
                    viewModelScope.launch { getIbReferralUrl(selectedUserIbProgram) }
                }
            }
        }
    }
}
