/*
 * Handles the phone field's keyboard action: the keyboard is hidden for every action, but only
 * Done moves the form on.
 */
package register.lead.step3

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import ui.util.hideFragmentKeyboard

class PhoneEditorActionListener(val fragment: LeadStep3Fragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.hideFragmentKeyboard()
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.stepViewModel.onContinueClicked()
            // Returning true marks Done as consumed; any other action returns false and falls
            // through to default handling.
            return true
        }
        return false
    }
}
