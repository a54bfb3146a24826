package widget

import android.view.View
import com.bravenor.ui.view.CodeEditText

/**
 * Moves focus back to the current digit when another digit field gets focus
 */
class CodeEditTextFocusListener(private val codeEditText: CodeEditText) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        // Each digit field must carry its Int position as a tag; any other tag throws here.
        val tag = view?.tag as Int
        // A field is accepted only when its position equals the number of digits entered so far.
        if (isFocused && tag != codeEditText.code.length)
            codeEditText.focusCurrentDigit()
    }
}
