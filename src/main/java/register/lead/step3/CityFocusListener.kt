package register.lead.step3

import android.view.View
import app.ui.binding2.FormScreenBinding2
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * OnFocusChangeListener for city field.
 */
class CityFocusListener(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding2,
) : View.OnFocusChangeListener {
    /**
     * Gaining focus stores the trimmed city and rechecks validity; losing focus trims the visible
     * text.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val vm = fragment.getStepViewModel()
            val text = binding.secondInput.text.toString()
            vm.city = text.trim()
            // isCityValid takes no argument, so it must read vm.city, which has to be assigned
            // first, as on the line above.
            vm.setState { it.copy(isCityValid = vm.isCityValid()) }
        } else {
            // Trimming on blur matches the field to the value stored on focus.
            binding.secondInput.setText(binding.secondInput.text.toString().trim())
        }
        // Helper text is only updated while the field shows no error

        val isError = binding.secondLayout.error.isNullOrEmpty().not()

        if (!isError) {

            // Only runs when no error is shown, leaving any error message in place.
            fragment.updateFieldError(binding,hasFocus,binding.secondInput)

            binding.secondLayout.helperText = fragment.getFieldError3()

        }
    }
}
