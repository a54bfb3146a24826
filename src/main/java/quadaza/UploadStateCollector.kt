/*
 * Applies boolean state values to views, with the construction mode choosing the screen and how
 * target and payload are cast. Mode 0 swaps the upload screen's progress and root layouts. Mode 1
 * passes a validity flag to a form fragment's error updater. Mode 2 sets helper text and error on
 * a lead form's state field. Any other mode toggles an account form button and sets its text. A
 * non-Boolean value or mismatched target or payload throws ClassCastException.
 */
package quadaza

import androidx.core.view.isVisible
import com.bravenor.R
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.FormProgressBinding
import kotlinx.coroutines.flow.FlowCollector

class UploadStateCollector(
    private val mode: Int,
    private val target: Any,
    private val payload: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val isPersonalInFlight = value as Boolean
                // Only payload is used in this branch; target is ignored.
                val binding = payload as FormProgressBinding
                // True hides progressLayout and shows rootLayout, false does the reverse, so
                // exactly one of the two is visible.
                binding.progressLayout.isVisible = isPersonalInFlight.not()
                binding.rootLayout.isVisible = isPersonalInFlight
            }

            1 -> {
                val isValid = value as Boolean
                (target as TelraNiaFormFragment).updateError(
                    (payload as ProfileFormBinding).residenceAddressCityLayoutView,
                    isValid,
                )
            }

            2 -> {
                val isEmpty = value as Boolean
                val fragment = target as LeadStep3Fragment
                val binding = payload as FormScreenBinding
                // The helper text is only touched when the field's entered text is non-empty.
                if (binding.stateField.text.toString().isNotEmpty()) {
                    // True sets the fragment's fieldError4 as helper text, false clears it.
                    binding.stateLayout.helperText = if (isEmpty) {
                        fragment.fieldError4
                    } else {
                        null
                    }
                }
                // The error runs opposite to the flag: false sets the step-3 error string and
                // enables the error, true clears and disables it. For example, non-empty text with
                // false clears the helper text but shows the error.
                val error = if (isEmpty.not()) {
                    fragment.getString(R.string.lead_step3_field_error)
                } else {
                    null
                }
                binding.stateLayout.error = error
                binding.stateLayout.isErrorEnabled = error != null
            }

            else -> {
                val isEnabled = value as Boolean
                val binding = target as AccountFormBinding
                binding.leverageInfoButton.isVisible = isEnabled
                // The text is reset on every emission, whether the button ends up visible or not.
                binding.leverageInfoButton.text = (payload as AddAccountFragment).requireContext().getText(
                    R.string.profile_save,
                )
            }
        }
    }
}
