/*
 * Shows the password rules while the current-password field has focus and hides them when it loses
 * focus. It uses CurrentPasswordFocusState, which writes the same flag that NewPasswordFocusState
 * sets.
 */
package app.password.ui

import android.view.View
import com.bravenor.ui.changepassword.ChangePasswordFragment

class PasswordFocusListener(
    val changePasswordFragment: ChangePasswordFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val viewModel = changePasswordFragment.viewModel
        viewModel.setState(CurrentPasswordFocusState(hasFocus))
    }
}
