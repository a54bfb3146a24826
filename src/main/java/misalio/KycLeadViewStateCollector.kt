/*
 * Routes emitted values to one of three screen updates chosen by classId, casting the untyped
 * first and second to the fragment and binding each branch expects. The roles swap by branch: in
 * branch 1, first is the binding and second is the fragment, while branch 0 and the else branch
 * take the fragment as first. Wrong pairings or wrong value types fail with ClassCastException
 * when a value is emitted.
 */
package misalio

import Vb.ResetCopyKeyReducer
import app.ui.binding2.AuthAppSetupFragmentBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.StepFormBinding2
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.copyResourceToClipboard

// Shared collector for several screens; classId selects which screen's update runs.
class KycLeadViewStateCollector(
    private val classId: Int,
    private val first: Any,
    private val second: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val isError = value as Boolean
                val cityLabelView = (second as RegistrationFormBinding).cityLabelView
                val fragment = first as MisaLioFragment
                val message = fragment.getString(2131953251)
                with(fragment) { cityLabelView.showLayoutError(isError, message) }
            }
            1 -> {
                // The value carries a copy flag and a text. The dropdown input receives the text
                // on every emission, whether or not a copy follows.
                val pair = value as Pair<*, *>
                val shouldCopy = pair.first as Boolean
                val text = pair.second as String
                (first as AuthAppSetupFragmentBinding).dropdownInput.setText(text)
                if (shouldCopy) {
                    val fragment = second as AuthAppSetupFragment
                    // The view model gets ResetCopyKeyReducer before the text goes to the
                    // clipboard with resource 2131952207.
                    fragment.viewModel.setState(ResetCopyKeyReducer)
                    fragment.copyResourceToClipboard(text, 2131952207, null)
                }
            }
            else -> {
                // The generic cast only checks that the value is a Pair, and its Booleans are
                // checked where updateErrorState uses them. secondInputLayout is the view paired
                // here with firstNameError.
                val pair = value as Pair<Boolean, Boolean>
                val firstNameLayoutView = (second as StepFormBinding2).secondInputLayout
                val fragment = first as LeadStep1Fragment
                fragment.updateErrorState(firstNameLayoutView, pair, fragment.firstNameError)
            }
        }
    }
}
