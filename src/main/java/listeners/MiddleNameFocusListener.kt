/*
 * On each focus change, copies the middle-name input into the lead step 1 view model and then
 * refreshes the field's error display.
 */
package listeners

import android.view.View
import com.bravenor.databinding.FragmentLeadStep1Binding
import com.google.android.material.textfield.TextInputEditText
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment

class MiddleNameFocusListener(
    private val fragment: LeadStep1Fragment,
    private val input: TextInputEditText,
    private val binding: FragmentLeadStep1Binding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.viewModel.setMiddleName(input.text.toString())
        } else {
            fragment.viewModel.setMiddleName(input.text.toString())
            val text = input.text.toString().trim()
            input.setText(text)
        }
        fragment.updateFieldError(binding, hasFocus, input)
        // The middle-name message goes into fourthInputLayout, after updateFieldError has run.
        binding.fourthInputLayout.helperText = fragment.middleNameError
    }
}
