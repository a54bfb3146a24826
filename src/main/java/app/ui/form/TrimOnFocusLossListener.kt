/*
 * Cleans a text field when it loses focus and leaves it as typed while it has focus.
 */
package app.ui.form

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import ui.util.removeBackslashes

class TrimOnFocusLossListener(val editText: TextInputEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(viewClicked: View?, hasFocus: Boolean) {
        with(editText) {
            if (!hasFocus) {
                // Rewriting the text also fires the row's HolderTextWatcher, which then reports
                // the cleaned value.
                setText(removeBackslashes(text).trim())
            }
        }
    }
}
