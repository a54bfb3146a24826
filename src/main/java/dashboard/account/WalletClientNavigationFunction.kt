/*
 * Turns a callback that takes a wallet id, a trading account id and a client id into navigation
 * from the accounts fragment to the wallet transaction history screen.
 */
package dashboard.account

import com.bravenor.ui.dashboard.DashboardDirections
import ui.util.navigateWhenResumed

class WalletClientNavigationFunction(
    private val navigator: dashboard.account.AccountsFragment,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(3),
    Function3<kotlin.String, kotlin.String, kotlin.String, kotlin.Unit> {

    override fun invoke(walletId: kotlin.String, taId: kotlin.String, clientId: kotlin.String) {
        // Arguments are passed by name, so the second one, taId, becomes tradingAccountId.
        navigator.navigateWhenResumed(
            DashboardDirections.WalletTransactionHistory(walletId = walletId, clientId = clientId, tradingAccountId = taId)
        )
    }
}
