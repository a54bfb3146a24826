/*
 * Reducer that formats a minimum amount in the wallet's currency and stores the string as
 * minimumAmount, leaving every other state field unchanged.
 */
package aldetia.step2

import java.math.BigDecimal
import ui.util.AppFormatters

class SetMinLimitsState(
    private val amount: BigDecimal,
    private val viewModel: PaTransferStep2ViewModel
) : (PaTransferStep2State) -> PaTransferStep2State {
    override fun invoke(state: PaTransferStep2State): PaTransferStep2State {
        return state.copy(
            minimumAmount = AppFormatters.formatCurrency(amount, viewModel.paWallet.currency, null).toString()
        )
    }
}
