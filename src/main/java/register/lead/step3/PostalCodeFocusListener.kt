/*
 * Keeps the postal-code field and the view model in step on focus changes, and refreshes the
 * field's helper text unless an error is shown.
 */
package register.lead.step3

import android.view.View
import app.register.nci.LeadStep3Action
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

class PostalCodeFocusListener(
    private val fragment: LeadStep3Fragment,
    val binding: FormScreenBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val viewModel = fragment.stepViewModel
            val postalCode = binding.postalCodeField.text.toString().trim()
            viewModel.postalCode = postalCode
            viewModel.setState { LeadStep3Action(2, viewModel).invoke(this) as LeadStep3State }
        } else {
            // On focus loss only the visible text is trimmed. This listener does not update the
            // view model's postal code here.
            binding.postalCodeField.setText(binding.postalCodeField.text.toString().trim())
        }

        // Leaves the helper text alone while the layout displays an error.
        if (binding.postalCodeLayout.error.isNullOrEmpty()) {
            fragment.setFieldError(binding, hasFocus, binding.postalCodeField)
            binding.postalCodeLayout.helperText = fragment.fieldError5
        }
    }
}
