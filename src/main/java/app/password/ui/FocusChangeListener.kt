/*
 * Focus listener shared by two screens: invokeFlag 0 expects a ChangePasswordFragment, and any
 * other value expects a LeadStep5Fragment, cast without a check. Each focus change goes into that
 * screen's view model state.
 */
package app.password.ui

import android.view.View
import app.ui.base.BaseFragment
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import register.lead.step5.SetFlagStateLambda

class FocusChangeListener(
    val fragment: BaseFragment,
    val invokeFlag: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (invokeFlag) {
            0 -> {
                val changePasswordFragment = fragment as ChangePasswordFragment
                val viewModel = changePasswordFragment.viewModel
                // Sets isPasswordValidationRulesVisible to hasFocus, so the rules show while the
                // field has focus and hide when it loses focus.
                viewModel.setState(NewPasswordFocusState(hasFocus))
            }

            else -> {
                val step5Fragment = fragment as LeadStep5Fragment
                val viewModel = step5Fragment.viewModel
                viewModel.setState(SetFlagStateLambda(hasFocus))
            }
        }
    }
}
