/*
 * Reads the filter count out of a transaction history state, as a function object.
 */
package app.history.ui

object TransactionBalanceSelector: (TransactionHistoryState) -> Int {
    override fun invoke(state: TransactionHistoryState): Int = state.nrOfFilters
}
