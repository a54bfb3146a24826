/*
 * Passes a checked single-choice sheet result to the deposit fragment as a form option selection.
 */
package app.payment.details

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.payment.paymentdetails.DepositPaymentDetailsFragment

class DepositChoiceHandler(private val fragment: DepositPaymentDetailsFragment) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Any result that is not SingleChoiceChecked returns without effect.
        val choiceResult = result as? SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked ?: return
        // A null result argument skips the call; otherwise its toInt() value is the form id, sent
        // with the checked index.
        choiceResult.resultArgument?.toInt()?.let { formId ->
            fragment.selectFormOption(
                formId,
                choiceResult.selectedIndex,
            )
        }
    }
}
