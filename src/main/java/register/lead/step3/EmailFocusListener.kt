/*
 * Reacts to focus changes on the email field: validates the typed text in the view model on focus
 * gain, then refreshes its helper text.
 */
package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

class EmailFocusListener(
    private val fragment: LeadStep3Fragment,
    val binding: FormScreenBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.stepViewModel.validateEmailInput(binding.emailField.text.toString())
        }
        // Skipped while the layout already shows an error, so that message stays visible.
        if (binding.emailLayout.error.isNullOrEmpty()) {
            fragment.setFieldError(binding, hasFocus, binding.emailField)
            binding.emailLayout.helperText = fragment.fieldError6
        }
    }
}
