package wallet

import app.account.state.WalletsTransactionsHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Currency

/**
 * Wraps the shared holder so it can be passed around as one object.
 */
class WalletContainerHolder(val walletContainer: WalletsTransactionsHolder) {

    // The currencies a new wallet can still be opened in, as the holder last received them.
    operator fun invoke(): Flow<List<Currency>> =
        walletContainer.walletsState.map { currencies -> currencies.map { Currency.getInstance(it.id) } }
}
