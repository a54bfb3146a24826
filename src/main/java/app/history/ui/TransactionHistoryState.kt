/*
 * Holds what the transaction history screen shows: a progress flag, the paged transactions, the
 * applied filters and their count, and whether the reset button appears.
 */
package app.history.ui

import androidx.paging.PagingData
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.history.filter.AppliedFilters

data class TransactionHistoryState(
    val isInProgress: Boolean = true,
    val nrOfFilters: Int = 0,
    // Starts with an empty page list
    val items: PagingData<Transaction> = PagingData.empty(),
    val isResetButtonVisible: Boolean = false,
    val appliedFilters: AppliedFilters? = null,
)
