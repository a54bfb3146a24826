/*
 * Gives each transaction's id as its lazy-list key.
 */
package app.wallet.ui

import com.bravenor.domain.model.wallet.Transaction

internal object TransactionIdSelector : (Transaction) -> Any {
    override fun invoke(transaction: Transaction): Any = transaction.id
}
