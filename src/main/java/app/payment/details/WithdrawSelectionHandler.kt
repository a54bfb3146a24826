/*
 * Turns a checked single-choice result into a currency selection by index on the withdraw
 * fragment's view model.
 */
package app.payment.details

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.payment.paymentdetails.WithdrawPaymentDetailsFragment

class WithdrawSelectionHandler(private val fragment: WithdrawPaymentDetailsFragment) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        // Other result types return without changing the selection.
        val choiceResult = result as? SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked ?: return
        fragment.viewModel.selectCurrency(choiceResult.selectedIndex)
    }
}
