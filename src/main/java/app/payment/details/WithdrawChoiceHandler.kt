/*
 * Passes a checked single-choice result to the withdraw fragment as a form option selection, using
 * the result argument as the form id and the checked index.
 */
package app.payment.details

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.payment.paymentdetails.WithdrawPaymentDetailsFragment

class WithdrawChoiceHandler(private val fragment: WithdrawPaymentDetailsFragment) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Anything other than SingleChoiceChecked returns without effect.
        val choiceResult = result as? SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked ?: return
        // A null result argument skips the call entirely.
        choiceResult.resultArgument?.toInt()?.let { formId ->
            fragment.selectFormOption(
                formId,
                choiceResult.selectedIndex,
            )
        }
    }
}
