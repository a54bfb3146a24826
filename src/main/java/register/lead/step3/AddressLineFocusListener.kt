/*
 * Keeps the address line field, its view model value and its helper text in step as focus moves:
 * gaining focus stores the trimmed text and re-checks validity, while losing focus only trims the
 * visible text.
 */
package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * OnFocusChangeListener for address line field.
 */
class AddressLineFocusListener(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = fragment.stepViewModel
            val text = binding.addressLineField.text.toString()
            vm.addressLine1 = text.trim()
            // The check receives the raw field text, not the trimmed value stored above.
            vm.setState { copy(isAddressLineValid = vm.isAddressLineValid(text)) }
        } else {
            binding.addressLineField.setText(binding.addressLineField.text.toString().trim())
        }
        // Helper text is only updated while the field shows no error

        val isError = binding.addressLineLayout.error.isNullOrEmpty().not()

        if (!isError) {

            fragment.setFieldError(binding,hasFocus,binding.addressLineField)

            // Read only after setFieldError has run, so the helper text shows what that call
            // leaves in fieldError1.
            binding.addressLineLayout.helperText = fragment.fieldError1

        }
    }
}
