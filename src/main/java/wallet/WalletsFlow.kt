/*
 * Adapts a StateFlow of wallets paired with their transactions into a flow of domain Wallet lists,
 * converting each emission through a wrapping collector.
 */
package wallet

import app.account.state.WalletWithTransactions
import app.mapper.toTransaction
import com.bravenor.domain.model.Restriction
import com.bravenor.domain.model.wallet.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.Currency

/**
 * Maps each upstream list of wallets with their transactions to a list of [Wallet].
 */
class WalletsFlow(
    private val upstream: StateFlow<List<WalletWithTransactions>>
) : Flow<List<Wallet>> {

    /**
     * Suspends for as long as the upstream StateFlow is collected; that collection does not
     * complete by itself.
     */
    override suspend fun collect(collector: FlowCollector<List<Wallet>>) =
        upstream.collect(WalletsCollector(collector))

    private class WalletsCollector(
        private val downstream: FlowCollector<List<Wallet>>
    ) : FlowCollector<List<WalletWithTransactions>> {

        override suspend fun emit(value: List<WalletWithTransactions>) {
            // Any exception thrown while mapping one wallet, such as an unknown currency code,
            // propagates and ends the collection.
            downstream.emit(value.map { target ->
                with(target) {
                    // Missing restrictions become an empty list, and ids that Restriction.fromId
                    // cannot resolve are dropped rather than failing.
                    Wallet(
                        id = wallet.id,
                        name = wallet.name,
                        currency = Currency.getInstance(wallet.currency.id),
                        balance = wallet.balance.toBigDecimal(),
                        reserved = wallet.reserved.toBigDecimal(),
                        transactions = transactions.map { it.toTransaction() },
                        restrictions = wallet.restrictions?.mapNotNull { Restriction.fromId(it.id) } ?: emptyList(),
                        walletType = wallet.walletType.id.toInt(),
                        clientId = wallet.client.id
                    )
                }
            })
        }
    }
}
