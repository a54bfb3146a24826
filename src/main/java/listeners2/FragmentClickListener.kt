package listeners2

import dashboard.account.AccountsFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.x_2
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Screen
import com.bravenor.ui.general.WebViewFragment
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.settings.ib.registration.rewards.IbProgramRewardsDialog
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import documents.SubmitDocumentsTask
import kotlinx.coroutines.launch
import leadstep1.SaveLeadRecordTask
import androidx.navigation.fragment.NavHostFragment
import twofactor.EnableContinueState

/**
 * One listener serves several fragments. kind picks the branch, and fragment must be the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class FragmentClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (fragment as IbProgramRewardsDialog).dismiss()
            }

            1 -> {
                NavHostFragment.findNavController(fragment as NciFailFragment).navigateUp()
            }

            2 -> {
                val f = fragment as DocumentOverviewFragment
                val viewModel = f.viewModel
                viewModel.viewModelScope.launch(block = SubmitDocumentsTask(viewModel, null))
            }

            3 -> {
                val f = fragment as AuthAppSetupFragment
                f.viewModel.setState(EnableContinueState)
            }

            4 -> {
                val f = fragment as LeadStep1Fragment
                val viewModel = f.stepViewModel
                val dateOfBirth = viewModel.dateOfBirth
                // Reuse the record in progress when there is one, otherwise start a new one
                val record = if (viewModel.isNameValid() && viewModel.isDateOfBirthValid() && dateOfBirth != null) {
                    viewModel.leadRecord?.copy(
                        gender = viewModel.gender,
                        firstName = viewModel.firstName ?: "",
                        middleName = viewModel.middleName,
                        lastName = viewModel.lastName ?: "",
                        dateOfBirth = dateOfBirth,
                        screen = Screen.STEP_2
                    ) ?: InProgressLeadRecord(
                        gender = viewModel.gender,
                        firstName = viewModel.firstName ?: "",
                        middleName = viewModel.middleName,
                        lastName = viewModel.lastName ?: "",
                        dateOfBirth = dateOfBirth,
                        screen = Screen.STEP_2
                    )
                } else {
                    null
                }
                // record is null when the name or date of birth fails validation, or the date is
                // unset. Then nothing is saved and the screen does not move on.
                if (record != null) {
                    // The save is launched on the view model scope and not awaited, so the
                    // next-step event is sent before the save completes.
                    viewModel.viewModelScope.launch(block = SaveLeadRecordTask(viewModel, record, null))
                    viewModel.sendAction(LeadStep1Event.NavigateToNextStep(record))
                }
            }

            5 -> {
                with(fragment as x_2) {
                    e1.isEnabled = k0().K()

                    c1.toggle()
                    // This flips between 1 and 0. Any value other than 1 becomes 1.
                    R0 = if (R0 == 1) 0 else 1
                    p0(c1)
                    o0()
                }
            }

            6 -> {
                val f = fragment as AccountsFragment
                val viewModel = f.accountViewModel
                // The stored flag defaults to true when unset, so the first click stores false.
                // Each later click flips it again.
                val isVisible = !viewModel.getTradingAccountsVisibility.preferences
                    .getBoolean("isTradingAccountsVisible", true)
                val editor = viewModel.setTradingAccountsVisibility.preferences.edit()
                editor.putBoolean("isTradingAccountsVisible", isVisible)
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so no disk write blocks the click.
                editor.apply()
                // The account list is refreshed only after the new flag is stored.
                viewModel.updateAccounts()
            }

            else -> {
                // Every kind outside 0 to 6 falls here, so those kinds require a WebViewFragment.
                NavHostFragment.findNavController(fragment as WebViewFragment).navigateUp()
            }
        }
    }
}
