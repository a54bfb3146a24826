/*
 * Watches the confirm-password field on two screens, and invokeFlag picks the screen: 0 expects a
 * ChangePasswordFragment, and any other value expects a LeadStep5Fragment. Only afterTextChanged
 * acts: it stores the confirm text in that screen's view model and then updates the model's state.
 */
package app.password.ui

import register.lead.step5.LeadStep5State
import android.text.Editable
import android.text.TextWatcher
import app.ui.base.BaseFragment
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import pritelin.detail.StateObserverLambda

/**
 * The fragment's type must match invokeFlag, because afterTextChanged casts it without a check and
 * a mismatch throws ClassCastException.
 */
class ConfirmPasswordWatcher(val fragment: BaseFragment, val invokeFlag: Int) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (invokeFlag) {
            0 -> handleConfirmFirst(start, count, after, s)
            1 -> handleConfirmSecond(start, count, after, s)
            2 -> handleConfirmThird(start, count, after, s)
            3 -> handleConfirmFourth(start, count, after, s)
            4 -> return
            else -> return
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (invokeFlag) {
            0 -> handleConfirmFirst(start, before, count, s)
            1 -> handleConfirmSecond(start, before, count, s)
            2 -> handleConfirmThird(start, before, count, s)
            3 -> handleConfirmFourth(start, before, count, s)
            4 -> return
            else -> return
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (invokeFlag) {
            0 -> {
                val changePasswordFragment = fragment as ChangePasswordFragment
                val viewModel = changePasswordFragment.viewModel

                // A null Editable becomes the text "null" through Kotlin's nullable toString.
                val entered = s.toString()
                viewModel.confirmPassword = entered
                // The error shows whenever the text differs from the newPassword that
                // PasswordInputWatcher stored. With newPassword "abc1", a confirm text of "abc"
                // gives true, and typing one more "1" gives false.
                viewModel.setState { copy(isConfirmPasswordMatchErrorVisible = viewModel.newPassword != entered) }
                viewModel.checkRulesAndUpdate()
            }

            else -> {
                val step5Fragment = fragment as LeadStep5Fragment
                val viewModel = step5Fragment.viewModel

                val entered = s.toString()
                viewModel.confirmPassword = entered
                // The state comes from a StateObserverLambda built with 3, the view model and the
                // text. Its result is cast, so it must be a LeadStep5State.
                viewModel.setState { StateObserverLambda(3, viewModel, entered)(this) as LeadStep5State }
            }
        }
    }

    // Callback stubs
    private fun handleConfirmFirst(a: Int, b: Int, c: Int, s: CharSequence?) {}

    private fun handleConfirmSecond(a: Int, b: Int, c: Int, s: CharSequence?) {}

    private fun handleConfirmThird(a: Int, b: Int, c: Int, s: CharSequence?) {}

    private fun handleConfirmFourth(a: Int, b: Int, c: Int, s: CharSequence?) {}
}
