/*
 * Validates a change-password confirm click against the view model's current, new and confirm
 * passwords. It then closes the form, resets its state and starts the change in the view model's
 * scope. The check depends on the flow's ordinal: flow 0 checks length, reuse and confirmation,
 * flow 1 checks only reuse, and flow 2 starts the change without checks. Kind 3 is the only kind
 * handled; any other kind does nothing.
 */
package listeners2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.changepassword.ChangeInvestorPasswordAction
import com.bravenor.ui.changepassword.ChangeTaPasswordAction
import com.bravenor.ui.changepassword.ChangePasswordAction
import kotlinx.coroutines.launch
import app.password.ui.ChangePasswordStateResetter
import app.password.ui.changeUserPassword
import app.password.ui.ShowConfirmErrorState
import app.password.ui.ShowNewPasswordErrorState
import app.password.ui.ShowOldPasswordErrorState
import app.password.ui.ShowRuleErrorsState

/**
 * Kind 3 of FragmentActionClickListener (the change-password confirm), moved here unchanged: nothing
 * constructs this kind and it names ChangeInvestorPasswordAction and ChangeTaPasswordAction of
 * another version of that screen that the tree lacks, so this file stays out of the build.
 */
class FragmentActionClickListenerLeftOut(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val f = fragment as ChangePasswordFragment
                // If either password is still null, the click is ignored and no error state is
                // set.
                val oldPassword = f.viewModel.currentPassword ?: return
                val newPassword = f.viewModel.newPassword ?: return
                var isValid: Boolean
                when (f.viewModel.flow.ordinal) {
                    // All three checks run even after one fails, so each failing check sets its
                    // own error state. For example, a new password of 300 characters equal to the
                    // old one, with a matching confirmation, sets both ShowOldPasswordErrorState
                    // and ShowNewPasswordErrorState.
                    0 -> {
                        isValid = true
                        if (newPassword.length > 256) {
                            f.viewModel.setState(ShowOldPasswordErrorState)
                            isValid = false
                        }
                        if (oldPassword == newPassword) {
                            f.viewModel.setState(ShowNewPasswordErrorState)
                            isValid = false
                        }
                        if (newPassword != f.viewModel.confirmPassword) {
                            f.viewModel.setState(ShowConfirmErrorState)
                            isValid = false
                        }

                        // Close and the state reset are sent before the change is launched, so the
                        // form closes without waiting for the password change to finish.
                        if (isValid) {
                            f.viewModel.sendAction(ChangePasswordAction.Close)
                            f.viewModel.setState(ChangePasswordStateResetter)

                            f.viewModel.viewModelScope.launch {
                                f.viewModel.changeUserPassword(
                                    oldPassword,
                                    newPassword
                                )
                            }
                        }
                    }

                    1 -> {
                        // A new password equal to the old one shows the rule errors instead of the
                        // new-password error of flow 0.
                        if (oldPassword == newPassword) {
                            f.viewModel.setState(ShowRuleErrorsState)
                        } else {
                            f.viewModel.sendAction(ChangePasswordAction.Close)
                            f.viewModel.setState(ChangePasswordStateResetter)

                            f.viewModel.viewModelScope.launch(
                                block = ChangeTaPasswordAction(
                                    f.viewModel,
                                    oldPassword,
                                    newPassword,
                                    null
                                )
                            )
                        }
                    }

                    // No validation here: any non-null pair of passwords is sent.
                    2 -> {
                        f.viewModel.sendAction(ChangePasswordAction.Close)
                        f.viewModel.setState(ChangePasswordStateResetter)

                        f.viewModel.viewModelScope.launch(
                            block = ChangeInvestorPasswordAction(
                                f.viewModel,
                                oldPassword,
                                newPassword,
                                null
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

        }
    }
}
