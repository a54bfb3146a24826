/*
 * Copies the password field's text into the login view model after each edit, then calls setState
 * with StateUpdate(2, vm). Only afterTextChanged does any work.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.login.LoginFragment
import state.StateUpdate

internal class PasswordTextWatcher(
    private val loginFragment: LoginFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val vm = loginFragment.viewModel
        // The password is stored before setState, so the StateUpdate, which is given vm, can read
        // the new value.
        vm.password = s.toString()
        vm.setState(StateUpdate(2, vm))
    }
}
