/*
 * Turns a checked single-choice result into a currency selection by index on the deposit
 * fragment's view model.
 */
package app.payment.details

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.payment.paymentdetails.DepositPaymentDetailsFragment

class DepositSelectionHandler(private val fragment: DepositPaymentDetailsFragment) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Other results return early; the view model is cast to the deposit type, so another type
        // throws ClassCastException.
        val choiceResult = result as? SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked ?: return
        (fragment.getViewModel() as DepositPaymentDetailsViewModel).selectCurrency(choiceResult.selectedIndex)
    }
}
