/*
 * Shows helper text on a TextInputLayout only while its field has focus, and trims surrounding
 * whitespace from the field when focus is lost.
 */
package app.settings.telrania

import android.view.View
import com.google.android.material.textfield.TextInputLayout

class HelperTextFocusListener(
    val layout: TextInputLayout,
    val helperText: String?
) : View.OnFocusChangeListener {

    val resetOnFocusLost = true

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // takeIf yields null when focus is lost, which clears the helper text.
        layout.helperText = helperText.takeIf { hasFocus }

        // Trims surrounding whitespace from the input once the field loses focus
        if (resetOnFocusLost && !hasFocus && layout.editText?.text?.trim()?.toString() != layout.editText?.text?.toString()) {
            // Setting the text fires any attached TextWatcher again, this time with the trimmed
            // value.
            layout.editText?.setText(layout.editText?.text?.trim())
        }
    }
}
