/*
 * Handles keys for the digit fields of a CodeEditText, which are told apart by integer tags equal
 * to their position in the code.
 */
package widget

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.bravenor.ui.view.CodeEditText

/**
 * Clears the previous digit when delete is pressed on an empty digit field
 */
class CodeEditTextKeyListener(private val codeEditText: CodeEditText) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val editText = view as EditText
        // Other keys, key-up events and non-blank fields return false, so those keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN && editText.text.isBlank()) {
            val position = editText.tag as Int
            // At position 0 there is no earlier digit to clear, but the delete is still consumed.
            if (position > 0) {
                val prevViewTag = position - 1
                val prevView = codeEditText.findViewWithTag<EditText>(prevViewTag)
                prevView.setText("")
            }
            return true
        }
        return false
    }
}
