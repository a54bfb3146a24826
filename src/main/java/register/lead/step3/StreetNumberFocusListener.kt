package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding2
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * OnFocusChangeListener for street number field.
 */
class StreetNumberFocusListener(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding2,
) : View.OnFocusChangeListener {
    /**
     * Gaining focus stores the trimmed street number in addressLine2 and refreshes its validity;
     * losing focus trims the visible text.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = fragment.getStepViewModel()
            val text = binding.seventhInput.text.toString()
            vm.addressLine2 = text.trim()
            // Validity is checked on the untrimmed text, while the stored value is trimmed.
            vm.setState { it.copy(isStreetNumberValid = vm.isStreetNumberValid(text)) }
        } else {
            // Trimming on blur keeps the shown text consistent with what was stored on focus.
            binding.seventhInput.setText(binding.seventhInput.text.toString().trim())
        }
        // Helper text is only updated while the field shows no error

        val isError = binding.seventhLayout.error.isNullOrEmpty().not()

        if (!isError) {

            // Skipped while an error is shown, so the error text is not replaced by helper text.
            fragment.updateFieldError(binding,hasFocus,binding.seventhInput)

            binding.seventhLayout.helperText = fragment.getFieldError2()

        }
    }
}
