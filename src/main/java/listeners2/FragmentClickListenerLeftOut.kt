package listeners2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Screen
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import documents.SubmitDocumentsTask
import kotlinx.coroutines.launch
import leadstep1.SaveLeadRecordTask
import twofactor.EnableContinueState

/**
 * Kinds 2, 3 and 4 of FragmentClickListener (document overview submit, auth app setup continue and
 * lead step 1 next), moved here unchanged: nothing constructs these kinds and they name
 * SubmitDocumentsTask, EnableContinueState and SaveLeadRecordTask of another version of those
 * screens that the tree lacks, so this file stays out of the build.
 */
class FragmentClickListenerLeftOut(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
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

        }
    }
}
