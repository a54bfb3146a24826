/*
 * Reducer that formats the agent's daily and single-transaction limits in the wallet currency. It
 * writes both strings into state and clears the in-progress flag.
 */
package aldetia.step2

import app.transaction.usecase.GetPaymentAgentInfoUseCase
import ui.util.AppFormatters

class SetDailyLimitsState(
    private val transactionLimits: GetPaymentAgentInfoUseCase.Result.Success,
    private val viewModel: PaTransferStep2ViewModel
) : (PaTransferStep2State) -> PaTransferStep2State {

    override fun invoke(state: PaTransferStep2State): PaTransferStep2State {
        // The currency is read from the view model when the reducer runs, not when this object is
        // built; toString turns each formatter result into the String the state stores.
        val dailyLimit = transactionLimits.agent.dailyTransactionLimit.let {
            AppFormatters.formatCurrency(it, viewModel.paWallet.currency, null).toString()
        }

        val singleLimit = transactionLimits.agent.singleTransactionLimit.let {
            AppFormatters.formatCurrency(it, viewModel.paWallet.currency, null).toString()
        }

        return state.copy(
            dailyTransactionLimit = dailyLimit,
            singleTransactionLimit = singleLimit,
            isInProgress = false
        )
    }
}
