/*
 * Keeps a state flow of wallets each paired with its transactions, plus a separate flow of
 * currencies. setWallets replaces the whole list and gives each wallet no transactions.
 * setWalletTransactions only fills in wallets already present, so it has an effect only after
 * setWallets.
 */
package app.account.state

import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse
import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.data.remote.entity.response.wallet.WalletResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public class WalletsTransactionsHolder{

    public val walletsWithTransactionsState: MutableStateFlow<List<WalletWithTransactions>> =
        MutableStateFlow(emptyList())

    /** The currencies that open wallets can be held in. */
    public val walletsState: MutableStateFlow<List<CurrencyResponse>> =
        MutableStateFlow(emptyList())

    public fun setWalletTransactions(
        walletId: String,
        transactions: List<TransactionResponse>,
    ) {
        // update retries on concurrent writes. An unknown walletId leaves the list unchanged, and
        // every entry sharing the id receives the same list.
        walletsWithTransactionsState.update { state ->
            state.map {
                if (it.wallet.id == walletId) {
                    WalletWithTransactions(
                        wallet = it.wallet,
                        transactions = transactions,
                    )
                } else {
                    it
                }
            }
        }
    }

    public fun setWallets(wallets: List<WalletResponse>) {
        // Transactions loaded earlier are discarded, even for wallets that are still present.
        walletsWithTransactionsState.update {
            wallets.map {
                WalletWithTransactions(
                    wallet = it,
                    transactions = emptyList(),
                )
            }
        }
    }

}
