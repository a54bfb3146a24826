/*
 * Collects flow values and writes each one into the target chosen by the integer kind, casting
 * both value and target to what that kind expects. Most kinds map a Boolean to a view's visibility
 * or enabled flag. Others set answer text or a payment provider, and kind 4 turns an error into a
 * dialog on the recovery codes fragment. Any kind above 8 falls into the reset-button branch,
 * which expects a ChipComposeBinding.
 */
package app.ui.bindings

import android.view.View
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.ui.dashboard.account.addaccount.AddAccountDialogs
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.ChipComposeBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.LoadingBinding
import app.ui.binding2.PaymentFormBinding3
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.ProgressFormBinding
import app.ui.binding2.QaListBinding
import kotlinx.coroutines.flow.FlowCollector
import recoverycodes.ClearApiRequestError
import ui.util.AppFormatters
import ui.util.navigateWhenResumed

/**
 * Applies collected state values to a view binding or fragment; [kind] selects the target and the update.
 */
class ViewStateBinder(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // boolean → target.skipButton visible
                val booleanValue = value as Boolean
                val view = (target as CodeVerificationBinding).skipButton
                // True shows the button; false sets GONE, so it also gives up its layout space.
                view.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
            1 -> {
                // boolean → target.customDateLayout visible
                val booleanValue = value as Boolean
                val view = (target as ChipFilterFormBinding).customDateLayout
                view.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
            2 -> {
                // String → target.qaItem10 answer text
                val answerText = value as String
                val listBinding = target as QaListBinding
                // Only qaItem10 is updated; the other items of the list are left as they are.
                listBinding.qaItem10.answerText = answerText
            }
            3 -> {
                // boolean → target.progressLayout visible
                val booleanValue = value as Boolean
                val view = (target as LoadingBinding).progressLayout
                view.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
            4 -> {
                // Exception? → clear the error state and show the error dialog
                val exception = value as Exception?
                val fragment = target as RecoveryCodesFragment
                // A null value is ignored, so only non-null emissions clear state and may open a
                // dialog.
                if (exception != null) {
                    // The error is cleared in state before any message is built, so it is cleared
                    // even when no dialog follows.
                    fragment.viewModel.setState(ClearApiRequestError)
                    val error = exception
                    val errorMessage = AppFormatters.throwableMessage(fragment.requireContext(), error, false)
                    // When throwableMessage yields null, no dialog is shown, although the error
                    // was already cleared.
                    if (errorMessage != null) {
                        val title = fragment.getString(2131952172)
                        val dialog = AddAccountDialogs.createDialog(
                            requestCode = "dialog_network_error_001",
                            title = title,
                            message = errorMessage,
                            primaryButtonLabel = 2131951906,
                            secondaryButtonLabel = 0,
                            messageSpannable = null
                        )
                        fragment.navigateWhenResumed(dialog)
                    }
                }
            }
            // Kinds 5 and 7 do the same thing on different binding types: true enables the submit
            // button and false disables it.
            5 -> {
                // boolean → target.submitButton enabled
                val booleanValue = value as Boolean
                (target as ProfileFormBinding).submitButton.isEnabled = booleanValue
            }
            // Each emitted provider replaces the one previously set on providerView.
            6 -> {
                // PaymentProvider → target.providerView
                val paymentProvider = value as PaymentProvider
                (target as PaymentFormBinding3).providerView.paymentProvider =
                    paymentProvider
            }
            7 -> {
                // boolean → target.submitButton enabled
                val booleanValue = value as Boolean
                (target as ProgressFormBinding).submitButton.isEnabled = booleanValue
            }
            8 -> {
                // boolean → target.additionalInfoLayoutView visible
                val booleanValue = value as Boolean
                val view = (target as CheckoutFormBinding).additionalInfoLayoutView
                view.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
            else -> {
                // boolean → target.resetButton visible
                val booleanValue = value as Boolean
                // Every kind above 8, not only 9, lands here, so a wrong kind surfaces as a failed
                // cast to ChipComposeBinding.
                val view = (target as ChipComposeBinding).resetButton
                view.visibility = if (booleanValue) View.VISIBLE else View.GONE
            }
        }
    }
}
