/*
 * Exposes the paging data of transactions held in a history state as a function object.
 */
package app.history.ui

import androidx.paging.PagingData
import com.bravenor.domain.model.wallet.Transaction

object TransactionDateSelector: (TransactionHistoryState) -> PagingData<Transaction> {
    override fun invoke(state: TransactionHistoryState): PagingData<Transaction> = state.items
}
