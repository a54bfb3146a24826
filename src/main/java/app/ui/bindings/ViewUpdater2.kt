/*
 * Applies single flow values to one view or fragment each, and caseIndex picks among nine branches
 * and the type target must have. Most branches toggle visibility or the enabled state from a
 * Boolean. Two branches act only on non-null values: they reset the view model state first, then
 * open a URL or show an error snackbar. Any caseIndex above 7, or below 0, falls to the branch
 * that enables the fifth input layout.
 */
package app.ui.bindings

import android.view.View
import com.bravenor.ui.settings.ib.multitier.PelleTixProgramFragment
import com.bravenor.ui.settings.telrania.history.CyreRelFragment
import com.bravenor.ui.twofactorauthlogin.recoverycode.AlneDexFragment
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.SelectionFormBinding
import kotlinx.coroutines.flow.FlowCollector
import pelletix.StateResetMapper
import alnedex.ClearLoginErrorReducer
import cyrerel.CyreRelItem
import ui.util.openUrl
import ui.util.showErrorSnackbar

/**
 * Unlike the other two collectors in this package, it takes no binding, so target alone is cast in
 * each branch.
 */
class ViewUpdater2(
    val caseIndex: Int,
    val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val shouldShowProgress = value as Boolean
                val inputView: CodeVerificationBinding = target as CodeVerificationBinding
                // Hidden means GONE, so the hidden progress takes no space.
                inputView.progressLayout.setVisibility(if (shouldShowProgress) View.VISIBLE else View.GONE)
            }
            1 -> {
                val takeUrl = value as String?
                if (takeUrl != null) {
                    val fragment = target as PelleTixProgramFragment
                    fragment.viewModel.setState(StateResetMapper)
                    fragment.openUrl(takeUrl)
                }
            }
            2 -> {
                val isEnabled = value as Boolean
                (target as ChipFilterFormBinding).actionButton.setEnabled(isEnabled)
            }
            3 -> {
                val isEnabled = value as Boolean
                (target as RegistrationFormBinding).nextButton.setEnabled(isEnabled)
            }
            4 -> {
                val shouldShowProgress = value as Boolean
                val inputView: ProfileFormBinding = target as ProfileFormBinding
                inputView.progressLayout.setVisibility(if (shouldShowProgress) View.VISIBLE else View.GONE)
            }
            5 -> {
                val historyItems = value as List<CyreRelItem>
                val fragment = target as CyreRelFragment
                // With no adapter set, the list is dropped and nothing keeps it for later.
                fragment.adapter?.submitList(historyItems)
            }
            6 -> {
                val shouldShowProgress = value as Boolean
                val inputView: SelectionFormBinding = target as SelectionFormBinding
                inputView.progress.setVisibility(if (shouldShowProgress) View.VISIBLE else View.GONE)
            }
            7 -> {
                val error = value as Exception?
                if (error != null) {
                    val fragment = target as AlneDexFragment
                    fragment.viewModel.setState(ClearLoginErrorReducer)
                    fragment.showErrorSnackbar(error)
                }
            }
            else -> {
                // Any Boolean enables or disables the layout; a non-Boolean value fails the cast.
                val isEnabled = value as Boolean
                (target as AccountFormBinding).fifthInputLayout.setEnabled(isEnabled)
            }
        }
    }
}
