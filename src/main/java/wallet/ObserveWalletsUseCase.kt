/*
 * Exposes the holder's wallets-with-transactions state as a read-only flow of mapped Wallet
 * objects.
 */
package wallet

import app.account.state.WalletsTransactionsHolder
import kotlinx.coroutines.flow.asStateFlow

class ObserveWalletsUseCase(private val walletContainer: WalletsTransactionsHolder) {

    operator fun invoke(): WalletsFlow =
        WalletsFlow(
            walletContainer.walletsWithTransactionsState.asStateFlow()
        )
}
