/*
 * Copies the email field's text into the login view model after each edit. Only afterTextChanged
 * does any work.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.login.LoginFragment
import state.StateUpdate

internal class EmailTextWatcher(
    private val loginFragment: LoginFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val vm = loginFragment.viewModel
        // The email is stored before setState, so the StateUpdate, which is given vm, can read the
        // new value.
        vm.email = s.toString()
        vm.setState(StateUpdate(2, vm))
    }
}
