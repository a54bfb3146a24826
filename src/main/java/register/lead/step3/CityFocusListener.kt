/*
 * Syncs the city field with the view model on focus changes: gaining focus stores the trimmed text
 * and refreshes city validity, while losing focus only trims the visible text.
 */
package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * OnFocusChangeListener for city field.
 */
class CityFocusListener(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = fragment.stepViewModel
            val text = binding.cityField.text.toString()
            vm.city = text.trim()
            // Unlike the address line check, this check is given no text argument.
            vm.setState { copy(isCityValid = vm.isCityValid()) }
        } else {
            binding.cityField.setText(binding.cityField.text.toString().trim())
        }
        // Helper text is only updated while the field shows no error

        val isError = binding.cityLayout.error.isNullOrEmpty().not()

        if (!isError) {

            fragment.setFieldError(binding,hasFocus,binding.cityField)

            // Read only after setFieldError runs; fieldError3 belongs to the city field.
            binding.cityLayout.helperText = fragment.fieldError3

        }
    }
}
