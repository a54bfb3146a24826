/*
 * Keeps the view model's trading accounts in step with a use-case flow.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferViewModel
import kotlinx.coroutines.flow.FlowCollector
import trading.product.TradingAccount

class ObserveTradingAccountsAction(private val viewModel: TransferViewModel) {

    private class TradingAccountsCollector(private val viewModel: TransferViewModel) :
        FlowCollector<List<TradingAccount>> {

        /**
         * Each emission replaces the whole account list and sets `hasFeatures` to true.
         */
        override suspend fun emit(value: List<TradingAccount>) {
            viewModel.tradingAccounts = value
            viewModel.hasFeatures = true
        }
    }

    suspend operator fun invoke() {
        val collector = TradingAccountsCollector(viewModel)
        // `collect` suspends for as long as the flow runs, so the caller's coroutine is occupied
        // until the flow completes or is cancelled.
        viewModel.observeTradingAccountsUseCase.observeTradingAccounts()
            .collect(collector)
    }
}
