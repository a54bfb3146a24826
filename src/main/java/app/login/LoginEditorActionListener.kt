/*
 * Passes the soft keyboard's done action to the fragment's view model, so the login can be
 * submitted straight from the text field.
 */
package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bravenor.ui.login.LoginFragment

// Starts the login when the keyboard's "done" action is pressed.
class LoginEditorActionListener(
    private val fragment: LoginFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true reports the action as handled; any other action id returns false and is
        // left to the default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.viewModel.onLoginButtonClicked()
            true
        } else {
            false
        }
    }
}
