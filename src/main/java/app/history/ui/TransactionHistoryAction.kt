/*
 * Commands the transaction history screen carries out once: opening filters for a wallet with the
 * filters in force, showing one of three dialogs, or reporting an exception.
 */
package app.history.ui

import com.bravenor.ui.history.filter.AppliedFilters

sealed class TransactionHistoryAction {

    data class NavigateToFilters(
        val walletId: String,
        val appliedFilters: AppliedFilters?
    ) : TransactionHistoryAction()

    object ShowRateInfoDialog : TransactionHistoryAction()

    object ShowCancelDialog : TransactionHistoryAction()

    object ShowCancelConfirmation : TransactionHistoryAction()

    data class ShowError(val e: Exception) : TransactionHistoryAction()
}
