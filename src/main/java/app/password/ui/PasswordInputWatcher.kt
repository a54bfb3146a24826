/*
 * Watches the new-password field on two screens, and invokeFlag picks the screen: 0 expects a
 * ChangePasswordFragment, and anything else expects a LeadStep5Fragment, cast without a check.
 * Only afterTextChanged has an effect: it stores the typed password, refreshes the password rules
 * from it and updates the screen state.
 */
package app.password.ui

import register.lead.step5.LeadStep5State
import android.text.Editable
import android.text.TextWatcher
import app.ui.base.BaseFragment
import app.ui.bindings.LambdaHandler
import app.ui.bindings.StateObserverLauncher
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment

class PasswordInputWatcher(val fragment: BaseFragment, val invokeFlag: Int) :
    TextWatcher {

    /**
     * Flags 0 to 3 go to private handlers with empty bodies, and all other values return at once.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (invokeFlag) {
            0 -> handleInputFirst(start, count, after, s)
            1 -> handleInputSecond(start, count, after, s)
            2 -> handleInputThird(start, count, after, s)
            3 -> handleInputFourth(start, count, after, s)
            4 -> return
            else -> return
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (invokeFlag) {
            0 -> handleInputFirst(start, before, count, s)
            1 -> handleInputSecond(start, before, count, s)
            2 -> handleInputThird(start, before, count, s)
            3 -> handleInputFourth(start, before, count, s)
            4 -> return
            else -> return
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (invokeFlag) {
            0 -> {
                val changePasswordFragment = fragment as ChangePasswordFragment
                val viewModel = changePasswordFragment.viewModel

                val enteredPassword = s.toString()
                // ConfirmPasswordWatcher compares the confirm text against the newPassword stored
                // here.
                viewModel.newPassword = enteredPassword

                // The state comes from a StateObserverLauncher built with 3, the view model and
                // the text. Its result must be a ChangePasswordState or the cast throws. This step
                // runs before the rules are refreshed and checked.
                viewModel.setState { StateObserverLauncher(3, viewModel, enteredPassword)(this) as ChangePasswordState }
                viewModel.updatePasswordRules(enteredPassword)
                viewModel.checkRulesAndUpdate()
            }

            else -> {
                val step5Fragment = fragment as LeadStep5Fragment
                val viewModel = step5Fragment.viewModel

                val enteredPassword = s.toString()
                viewModel.password = enteredPassword
                // Here the rules are refreshed before the state update, the reverse of flag 0, and
                // no checkRulesAndUpdate call follows.
                viewModel.updatePasswordRules(enteredPassword)

                // This branch builds a LambdaHandler with 4, and its result must be a
                // LeadStep5State.
                viewModel.setState { LambdaHandler(4, viewModel, enteredPassword)(this) as LeadStep5State }
            }
        }
    }

    // Callback stubs
    private fun handleInputFirst(a: Int, b: Int, c: Int, s: CharSequence?) {}

    private fun handleInputSecond(a: Int, b: Int, c: Int, s: CharSequence?) {}

    private fun handleInputThird(a: Int, b: Int, c: Int, s: CharSequence?) {}

    private fun handleInputFourth(a: Int, b: Int, c: Int, s: CharSequence?) {}
}
