/*
 * Pairs one wallet response with its transactions; as a data class, equality compares both values.
 */
package app.account.state

import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.data.remote.entity.response.wallet.WalletResponse

public data class WalletWithTransactions(
    val wallet: WalletResponse,
    val transactions: List<TransactionResponse>,
)
