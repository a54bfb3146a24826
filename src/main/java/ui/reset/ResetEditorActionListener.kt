/*
 * Lets the keyboard's Done action submit the reset request through the fragment's view model.
 */
package ui.reset

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bravenor.ui.reset.ResetFragment

class ResetEditorActionListener(private val fragment: ResetFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done is consumed by returning true; any other action returns false so default handling
        // goes on.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.viewModel.requestPasswordReset()
            return true
        }
        return false
    }

}
