/*
 * Serves one click handler to many screens: the integer type picks a branch, and the untyped
 * target is cast to the class that branch expects. Depending on the branch, a click navigates,
 * flips a switch, changes a view model field, posts a dialog result, or sets a view model state
 * and launches a suspend call. The type and the target must match, or the cast throws
 * ClassCastException on click. Any type outside 0 to 8 goes to the final branch.
 */
package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.password.ui.ShowFormErrorState
import app.register.lead.IdFieldType as DocumentType
import register.lead.step5.SetLoadingStateLambda
import register.lead.step5.passwordValidationRules
import app.ui.binding2.SettingsRowPairBinding
import com.bravenor.R
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Directions
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import com.bravenor.ui.settings.classification.ClassificationTestSelectionFragment
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import kotlinx.coroutines.launch
import lead.EnableFlagUpdate
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.setBackStackResult

/**
 * Both values are fixed at construction, so an instance always takes the same branch. The target
 * is typed Any so that fragments, a dialog and a binding can all be passed.
 */
class MultiplexClickListener(
    private val type: Int,
    private val fragment: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = fragment as LeadStep1Fragment
                // Both strings are resolved through the fragment before the dialog directions are
                // built.
                fragment.findNavController().navigateSafely(
                    LeadStep1Directions.buildInfoDialog(
                        fragment.getString(2131953194),
                        fragment.getString(2131953192)
                    )
                )
            }

            1 -> {
                val fragment = fragment as LeadStep2Fragment
                val viewModel = fragment.viewModel
                // The state is set before the coroutine is launched, and fetchData runs inside it.
                viewModel.setState(EnableFlagUpdate)
                // The work is tied to viewModelScope, so it is cancelled when the view model is
                // cleared, not when the click ends.
                viewModel.viewModelScope.launch {
                    viewModel.fetchData()
                }
            }

            2 -> {
                val fragment = fragment as ChangePasswordFragment
                val viewModel = fragment.viewModel
                // Follows type 1: set the state, then launch loadValidationRule.
                viewModel.setState(ShowFormErrorState)
                viewModel.viewModelScope.launch {
                    viewModel.loadValidationRule()
                }
            }

            3 -> {
                val fragment = fragment as LeadStep4Fragment
                // A synchronous field change; nothing is launched.
                fragment.viewModel.setDocumentType(DocumentType.TAX_FILE_NUMBER)
            }

            4 -> {
                val fragment = fragment as LeadStep5Fragment
                val viewModel = fragment.viewModel
                viewModel.setState(SetLoadingStateLambda)
                viewModel.viewModelScope.launch {
                    viewModel.passwordValidationRules()
                }
            }

            5 -> {
                // Here the target is a view binding. Each click inverts the first row's switch, so
                // two clicks bring it back to where it started.
                val rows = fragment as SettingsRowPairBinding
                val switch = rows.firstSettingsRow.binding.settingsSwitch
                switch.isChecked = !switch.isChecked
            }

            6 -> {
                val fragment = fragment as ClassificationTestSelectionFragment
                // The directions carry only an action id and no arguments.
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.action_classificationTestSelectionFragment_to_commonQuizInstructionsFragment))
            }

            7 -> {
                val fragment = fragment as TransferOverviewFragment
                val viewModel = fragment.viewModel
                // Unlike types 1, 2 and 4, no state is set before confirm is launched.
                viewModel.viewModelScope.launch {
                    viewModel.confirm()
                }
            }

            8 -> {
                val dialog = fragment as MultiActionSheetDialog
                // The result is posted under the dialog's requestCode before the dismiss, and it
                // carries the dialog's resultArgument.
                dialog.findNavController().setBackStackResult(
                    dialog.args.requestCode,
                    MultiActionSheetDialog.MultiActionResult.FirstButtonClicked(dialog.args.resultArgument)
                )
                dialog.dismiss()
            }

            else -> {
                // Every type not handled above lands here. The cast throws unless the fragment is
                // an FenteFenFragment.
                fragment as FenteFenFragment
                val viewModel = fragment.viewModel
                // Both the program list and the selection are reset before updateToolbar is
                // called.
                viewModel.ibPrograms = emptyList()
                viewModel.selectedProgram = null
                viewModel.updateToolbar()
            }
        }
    }
}
