/*
 * On every focus change of a TIN input, stores the field's text as the view model's tin and calls
 * reloadUser. Losing focus also trims the visible text. For the eighth input, the fragment's
 * countryId is set from a string resource, and the eighth layout's helper text is then set to
 * countryId.
 */
package misalio

import android.view.View
import app.ui.binding2.RegistrationFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.bravenor.ui.misalio.MisaLioFragment

class TinFocusListener(
    private val fragment: MisaLioFragment,
    private val editText: TextInputEditText,
    private val binding: RegistrationFormBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.viewModel.tin = editText.text.toString()
            fragment.viewModel.reloadUser()
        } else {
            fragment.viewModel.tin = editText.text.toString()
            fragment.viewModel.reloadUser()
            // Trimming runs after tin is stored, so tin keeps the untrimmed text here; any
            // TextWatcher attached to this field then sees the trimmed text.
            editText.setText(editText.text.toString().trim())
        }
        if (editText == binding.eighthInputEdit) {
            fragment.countryId = if (hasFocus) fragment.getString(2131953303) else fragment.getString(2131953303)
        }
        // This runs for every edit text, so the helper text shows whatever countryId holds at the
        // time.
        binding.eighthInputLayout.setHelperText(fragment.countryId)
    }
}
