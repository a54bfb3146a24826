/*
 * Syncs the street number field with the view model on focus changes: gaining focus stores the
 * trimmed text as addressLine2 and refreshes street number validity, while losing focus only trims
 * the visible text.
 */
package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * OnFocusChangeListener for street number field.
 */
class StreetNumberFocusListener(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = fragment.stepViewModel
            val text = binding.streetNumberField.text.toString()
            vm.addressLine2 = text.trim()
            // Validated against the raw text, not the trimmed value just stored.
            vm.setState { copy(isStreetNumberValid = vm.isStreetNumberValid(text)) }
        } else {
            binding.streetNumberField.setText(binding.streetNumberField.text.toString().trim())
        }
        // Helper text is only updated while the field shows no error

        val isError = binding.streetNumberLayout.error.isNullOrEmpty().not()

        if (!isError) {

            fragment.setFieldError(binding,hasFocus,binding.streetNumberField)

            // fieldError2 is read only after setFieldError has run for this field.
            binding.streetNumberLayout.helperText = fragment.fieldError2

        }
    }
}
