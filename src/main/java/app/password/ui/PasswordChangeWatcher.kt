/*
 * Handles each edit of the current-password field. It stores the text as currentPassword, clears
 * the new-password flags and oldPasswordError through ClearValidationState, and only then calls
 * checkRulesAndUpdate.
 */
package app.password.ui

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.changepassword.ChangePasswordFragment

class PasswordChangeWatcher(
    val changePasswordFragment: ChangePasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = changePasswordFragment.viewModel
        viewModel.currentPassword = s.toString()
        viewModel.setState(ClearValidationState)
        viewModel.checkRulesAndUpdate()
    }
}
