/*
 * Runs one of several single-argument actions, chosen by the integer kind given at construction,
 * against the target object. Each call casts both the argument and the target to the types that
 * kind expects, so a caller must pair the kind with matching objects or the cast throws
 * ClassCastException. Some kinds act for their side effect and return Unit. Others build a changed
 * copy of a state object and return it.
 */
package app.ui.bindings

import android.os.Looper
import android.view.View
import app.history.ui.TransactionHistoryAction
import app.login.LoginState
import app.login.LoginViewModel
import app.password.ui.ChangePasswordState
import validationrules.ValidationRulesItem
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import alnedex.AlneDexState

/**
 * Single-argument callback whose action is selected by [kind]; [target] is the object the action works on.
 */
class PhoneVerifyCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Passes the entered code to the verification fragment's view model, which completes the
        // started verification.
        0 -> {
            val code = arg as String
            (target as PhoneVerifyFragment).viewModel.onCodeEntered(code)
            Unit
        }

        1 -> {
            val function = arg as () -> Unit
            val view = target as View
            // The handler is null while the view has none, and that case goes through post rather
            // than a direct call.
            val handler = view.handler
            // Runs the function directly when already on the view's thread, otherwise posts it there.
            if (handler != null && handler.looper === Looper.myLooper()) {
                // The caller is already on the looper that owns the view, so the function runs at
                // once and in order with this call.
                function()
            } else {
                view.post(function)
            }
            Unit
        }

        2 -> {
            val state = arg as LoginState
            val viewModel = target as LoginViewModel
            state.copy(
                isLoginButtonEnabled = viewModel.email.isNotBlank() && viewModel.password.isNotBlank(),
            )
        }

        3 -> {
            val state = arg as ChangePasswordState
            // The target must be the rules list itself, which is stored in the state as given, not
            // copied.
            state.copy(
                validationRules = target as ArrayList<ValidationRulesItem>,
                areListenersEnabled = true,
            )
        }

        4 -> {
            val photo = arg as DocumentPhoto
            (target as (DocumentPhoto) -> Unit)(photo)
            Unit
        }

        // Stops the progress indicator and records the target as the login error; a null target
        // clears the error.
        6 -> {
            val state = arg as AlneDexState
            state.copy(
                isInProgress = false,
                loginError = target as Exception?,
            )
        }

        else -> {
            // Every kind not matched above, 5 included, lands here and expects a Transaction.
            val transaction = arg as Transaction
            val viewModel = (target as TransactionHistoryFragment).viewModel
            // Only a cancelable transaction is stored for cancelling and triggers the
            // confirmation; other taps do nothing.
            if (transaction.isCancelable) {
                viewModel.transactionToCancel = transaction
                viewModel.sendAction(TransactionHistoryAction.ShowCancelConfirmation)
            }
            Unit
        }
    }
}
