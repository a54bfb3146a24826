/*
 * Syncs the state or region field with the view model on focus changes: gaining focus stores the
 * trimmed text as region and refreshes state validity, while losing focus only trims the visible
 * text.
 */
package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * OnFocusChangeListener for state/region field.
 */
class StateFocusListener(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = fragment.stepViewModel
            val text = binding.stateField.text.toString()
            vm.region = text.trim()
            // This validity check takes no argument, unlike the address line and street number
            // checks.
            vm.setState { copy(isStateValid = vm.isStateValid()) }
        } else {
            binding.stateField.setText(binding.stateField.text.toString().trim())
        }
        // Helper text is only updated while the field shows no error

        val isError = binding.stateLayout.error.isNullOrEmpty().not()

        if (!isError) {

            fragment.setFieldError(binding,hasFocus,binding.stateField)

            binding.stateLayout.helperText = fragment.fieldError4

        }
    }
}
