/*
 * Stores the wallet chosen in a single-choice sheet on the third lead step's view model and shows
 * its currency code in the state.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

class LeadStep3WalletChoiceHandler(
    private val fragment: LeadStep3Fragment,
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {

    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.stepViewModel
            // selectedIndex indexes the wallets list. Results other than SingleChoiceChecked leave
            // the selection unchanged.
            viewModel.selectedWallet = viewModel.wallets[result.selectedIndex]
            viewModel.setState { copy(wallet = viewModel.selectedWallet!!.currency.currencyCode) }
        }
    }
}
