/*
 * Exposes the shared state holder's list as a read-only, mapped flow of trading accounts. Invoking
 * the provider directly does the same as calling observeTradingAccounts.
 */
package tradingaccount.usecase

import app.account.state.SingleStateHolder
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountResponse
import kotlinx.coroutines.flow.asStateFlow

class TradingAccountsProvider(
    private val tradingAccountContainer: SingleStateHolder,
) {
    fun observeTradingAccounts(): TradingAccountsFlow {
        // asStateFlow gives collectors a read-only view, so they cannot write to the shared state.
        return TradingAccountsFlow(tradingAccountContainer.state.asStateFlow())
    }

    operator fun invoke(): TradingAccountsFlow = observeTradingAccounts()
}
