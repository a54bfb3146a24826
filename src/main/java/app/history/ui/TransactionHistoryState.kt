package app.history.ui

import M2.B0_2
import M2.C0_2
import M2.b0_2
import com.bravenor.domain.model.wallet.Transaction
import dd.h_2

/**
 * Screen state for the history list; isInProgress starts true so the first render shows loading
 * before any page arrives.
 */
data class TransactionHistoryState(
    val isInProgress: Boolean = true,
    val nrOfFilters: Int = 0,
    // Starts with an empty page list
    val items: B0_2<Transaction> = B0_2(h_2(b0_2.d_2(emptyList())), B0_2.e, B0_2.f, C0_2.d),
    val isResetButtonVisible: Boolean = false,
)
