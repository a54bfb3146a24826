/*
 * Either wires a screen's state observers or maps one state value, chosen by the integer kind. The
 * fragment and binding fields hold whatever objects that kind casts them to. For the phone
 * verification screen, each slice of state is picked with mapState and paired with a collector
 * that updates the code verification binding. Kind 3 reuses both fields as data, a view model and
 * the typed password, and returns a new change-password state. Any other kind toggles a progress
 * layout.
 */
package app.ui.bindings

import android.view.View
import com.bravenor.ui.changepassword.ChangePasswordViewModel
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import app.ui.binding2.ChipComposeBinding
import app.ui.binding2.CodeVerificationBinding
import app.password.ui.ChangePasswordState
import ui.util.StateObserverScope

/**
 * Registers the state observers of a screen or maps a state, depending on [kind].
 */
class StateObserverLauncher(
    val kind: Int,
    val fragment: Any,
    val binding: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // PhoneVerifyFragment
                val scope = p1 as StateObserverScope
                val verifyFragment = fragment as PhoneVerifyFragment
                val verifyBinding = binding as CodeVerificationBinding
                // Every collector here is built with kind 0, so each applies its
                // verification-screen branch. For example, ViewStateBinder kind 0 shows or hides
                // skipButton.
                scope.observe(scope.mapState(ErrorSelector), ViewBinder(0, verifyFragment, verifyBinding))
                scope.observe(scope.mapState(InProgressPredicate), ViewUpdater2(0, verifyBinding))
                scope.observe(scope.mapState(PhoneNumberGetter), FormViewUpdater(0, verifyBinding, verifyFragment))
                scope.observe(scope.mapState(SkipVisiblePredicate), ViewStateBinder(0, verifyBinding))
                // IsSkipEnabledMapper reads isSkipEnabled, so this collector receives only that
                // Boolean.
                scope.observe(scope.mapState(IsSkipEnabledMapper), ViewUpdater(0, verifyBinding))
                scope.observe(scope.mapState(ResendCounterSecondsMapper), UiStateCollector(0, verifyBinding, verifyFragment))
                scope.observe(scope.mapState(ResendCounterVisibleSelector), ViewVisibilityCollector(0, verifyBinding))
                scope.observe(scope.mapState(ResendVisibleSelector), ViewStateCollector(0, verifyBinding))
                scope.observe(scope.mapState(MaxAttemptsReachedSelector), ButtonStateCollector(0, verifyBinding))
                scope.observe(scope.mapState(ChangeVisibleSelector), FormViewCollector(0, verifyBinding))
                Unit
            }
            3 -> {
                // state updater: fragment holds the view model, binding the entered new password
                val state = p1 as ChangePasswordState
                val viewModel = fragment as ChangePasswordViewModel
                val confirmPw = binding as String
                // Typing the new password hides the old and new password errors and clears the new
                // password message; only the mismatch with the confirmation is recomputed.
                state.copy(
                    oldPasswordError = null,
                    isNewPasswordSame = false,
                    newPasswordError = null,
                    isConfirmPasswordMatchErrorVisible = viewModel.confirmPassword != confirmPw
                )
            }
            else -> {
                // TransactionHistoryFragment loading state
                val isLoading = p1 as Boolean
                val progressContainer = (binding as ChipComposeBinding).progressLayout
                // GONE rather than INVISIBLE, so the hidden progress layout takes no space.
                progressContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
                Unit
            }
        }
    }
}
